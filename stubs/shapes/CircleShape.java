/*
 * Stand-in for the spotlight tutorial library's circle shape (not served here): the radius of the
 * highlight around a target.
 */
package shapes;

public class CircleShape {
    public final float radius;

    public CircleShape(float radius) {
        this.radius = radius;
    }
}
