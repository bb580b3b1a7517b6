// Stand-in name: task.AlphaTarget is the renamed AppCompatActivity base of Crash.
package task

typealias AlphaTarget = base.CompatActivity
