package task

/** Handler callback holder of the main-thread dispatcher; no member of it is used. */
class TaskHandler(kind: Int, owner: Any?)
