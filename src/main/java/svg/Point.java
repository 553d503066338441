/*
 * Mutable 2D point whose transformations change it in place. The ctrl flag marks a control point
 * and shows in toString. The public constructors start with ctrl false, while copie() keeps the
 * flag.
 */
package svg;

public class Point{

    private double x;
    private double y;
    private boolean ctrl;
    
    public Point(double x, double y) {
        this.x = x; this.y = y; ctrl=false;
    }

    private Point (Point p) {
        this(p.x,p.y);
        this.ctrl = p.ctrl;
    }

    public Point(){ this(0,0); }
    
    
    
    public double x() { return this.x; }
    
    public double y() { return this.y; }

    public void ctrl(boolean ctrl) { this.ctrl = ctrl; }

    public boolean ctrl() { return this.ctrl; }

    public Point copie() {
        return new Point(this);
    }
    
    public double distance(Point p) {
        return this.distance(p.x(), p.y());
    }
    
    /**
     * Euclidean distance; for example, 5 from (0,0) to (3,4).
     */
    public double distance(double x, double y) {
        double dx = x - this.x();
        double dy = y - this.y();
        return Math.sqrt(dx*dx + dy*dy);
    }

    public void translation(double x, double y) {
        this.x += x; this.y += y;
    }

    /**
     * angle is in degrees. About the origin, 90 degrees turns (1,0) into about (0,-1); the signs
     * on the sin terms fix the direction of the turn.
     */
    public void rotation(double angle, Point centre) {
        angle = angle * Math.PI / 180;
        double x1 = this.x - centre.x();
        double y1 = this.y - centre.y();
        double x = x1 * Math.cos(angle) + y1 * Math.sin(angle) + centre.x();
        double y = -x1 * Math.sin(angle) + y1 * Math.cos(angle) + centre.y();
        this.x = x; this.y = y;
    }

    /**
     * Scales about the origin, not about a chosen centre: a factor of 2 turns (2,3) into (4,6).
     */
    public void homothetie(double facteur) {
        this.x = facteur*this.x; this.y = facteur*this.y;
    }

    public void place(double x, double y)
    { this.x = x; this.y = y; }

    public void caracteristiques() {
        System.out.println(this);
    }
    
    public String toString() {
        return "Point("+x+","+y+")"+((ctrl)?" Point de controle":"");
    }

    /**
     * Compares the coordinates exactly and ignores ctrl. It overloads equals(Object) instead of
     * overriding it, so collections still compare points by identity.
     */
    public boolean equals(Point p) {
        return p.x() == this.x() && p.y() == this.y();
    }

}
