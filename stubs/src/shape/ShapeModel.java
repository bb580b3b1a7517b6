// Stand-in for Material's ShapeAppearanceModel.
package shape;

public class ShapeModel {
}
