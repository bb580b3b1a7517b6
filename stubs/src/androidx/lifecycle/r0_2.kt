// Stand-in for androidx.lifecycle's ViewModelStoreOwner (renamed).
package androidx.lifecycle

interface r0_2
