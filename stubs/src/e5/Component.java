// Stand-in for a Firebase component type.
package e5;

public final class Component {
}
