// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (its delayed write is TaskRunnable case 4).
package androidx.profileinstaller

class ProfileInstallerInitializer
