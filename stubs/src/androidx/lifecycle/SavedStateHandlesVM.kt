// Stand-in for androidx.lifecycle's SavedStateHandlesVM.
package androidx.lifecycle

class SavedStateHandlesVM
