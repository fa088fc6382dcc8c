/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.drag.decoration;

public class DragDecorationRegistry {
}
