// Stand-in for androidx.lifecycle's SavedStateHandlesVM (renamed).
package androidx.lifecycle

class m0_2
