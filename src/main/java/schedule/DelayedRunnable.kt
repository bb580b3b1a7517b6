package schedule

internal typealias DelayedRunnable = androidx.activity.RunnableDispatcher
