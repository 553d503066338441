package svg;

/**
 * Cette classe fournit les menthodes et constructeurs nécessaires pour créer et utiliser
 *  une représentation géométrique d'un Triangle
 * <br><br>
 * Hérite des caractéristiques et propriétés de {@link Chemin} :
 * <ul><li> couleur de remplissage et de trait,</li>
 * <li> opacité</li>
 * <li> épaisseur de trait</li></ul>
 * Un triangle est caractérisé par :
 * <ul><li> la position de ses sommets</li></ul>
 */
public class Triangle extends Chemin {
    
    private Triangle(String nom, Point p1, Point p2, Point p3, String couleurF, double alphaF, String couleurT, double alphaT, double epaisseur) {
        super(nom, null, 0, couleurF,alphaF,couleurT,alphaT,epaisseur);
        // Vertices go in at indexes 0, 1 and 2 and are read back by p1(), p2() and p3(). fermer()
        // then closes the path back to the first one.
        this.ajoutePt(p1.copie());
        this.ajoutePt(p2.copie());
        this.ajoutePt(p3.copie());
        fermer();
        // Drawing is skipped when Ecran.MODE is 2.
        if (Ecran.MODE!=2)
            dessine();
    }
    /**
     * Construit un Triangle par les coordonnées de ses 3 points 
     * @param p1 Coordonnées du premier sommet
     * @param ps Coordonnées du deuxième sommet
     * @param p2 Coordonnées du troisième sommet
    * @see Triangle#Triangle(double, double, double, double, double, double)
    * @see Triangle#Triangle(Point, Point, Point, String, double, String, double, double) 
    * @see Triangle#Triangle(double, double, double, double, double, double, String, double, String, double, double)
    * @see Triangle#Triangle()
    * @see Triangle#p1(Point) 
    * @see Triangle#p2(Point)
    * @see Figure#lineTo(double, double) 
    * @see Figure#fermer
    * @see Figure#moveTo(double, double)
    * @see Conteneur#p1()
     */
    public Triangle (Point p1, Point ps ,Point p2) {
        // The parameter named p2 is the third vertex, and p3() returns it; ps is the second.
        // Defaults are fill "blanc" at opacity 0, stroke "noir" at opacity 1 and thickness 1.
        this("Triangle", p1,ps,p2,"blanc",0.0,"noir",1.0,1.0);
    }
    /**
     *Construit un Triangle par les coordonnées de ses 3 points 
     * @param x1 Coordonnée X du premier sommet
     * @param y1 Coordonnée Y du premier sommet
     * @param xs Coordonnée X du deuxième sommet
     * @param ys Coordonnée Y du deuxième sommet
     * @param x2 Coordonnée X du troisième sommet
     * @param y2 Coordonnée Y du troisième sommet
    * @see Triangle#Triangle(Point, Point, Point)
    * @see Triangle#Triangle(Point, Point, Point, String, double, String, double, double) 
    * @see Triangle#Triangle(double, double, double, double, double, double, String, double, String, double, double)
    * @see Triangle#Triangle()
    * @see Triangle#p1(Point) 
    * @see Triangle#p2(Point)
    * @see Figure#lineTo(double, double) 
    * @see Figure#fermer
    * @see Figure#moveTo(double, double) 
     */
    public Triangle (double x1, double y1,  double xs, double ys,double x2, double y2) {
        this(new Point(x1,y1), new Point(xs,ys),new Point(x2,y2));
    }
    /**
     *Constructeur par défaut, équivaut à <code> Triangle(0,0,100,50,50,100) </code> 
    * @see Triangle#Triangle(double, double, double, double, double, double)
    * @see Triangle#Triangle(Point, Point, Point) 
    * @see Triangle#Triangle(Point, Point, Point, String, double, String, double, double)
    * @see Triangle#Triangle(double, double, double, double, double, double, String, double, String, double, double)
     */
    public Triangle () {
        // Vertices (0,0), (100,50) and (50,100), whose centre is (50,50).
        this(0,0,100,50,50,100);
    }
    /**
     * Construit un Triangle par ses points et des couleurs à utiliser pour le remplissage et le trait
     * @param p1 Coordonnées du premier sommet
     * @param ps Coordonnées du deuxième sommet
     * @param p2 Coordonnées du troisième sommet
     * @param couleurF la couleur de remplissage
     * @param alphaF le pourcentage de transparence appliqué à la couleur de remplissage entre 0 et 1
     * @param couleurT la couleur du trait
     * @param alphaT le pourcentage de transparence appliqué à la couleur du trait entre 0 et 1
     * @param epaisseur l'épaissseur du trait
    * @see Triangle#Triangle(Point, Point, Point)
    * @see Triangle#Triangle(double, double, double, double, double, double)
    * @see Triangle#Triangle(double, double, double, double, double, double, String, double, String, double, double)
    * @see Triangle#Triangle()
    * @see Triangle#p1(Point) 
    * @see Triangle#p2(Point)
    * @see Figure#lineTo(double, double) 
    * @see Figure#fermer
    * @see Figure#moveTo(double, double)  
     */
    public Triangle(Point p1, Point ps,Point p2, String couleurF, double alphaF, String couleurT, double alphaT, double epaisseur){
        this ("Triangle",p1,ps,p2,couleurF,alphaF,couleurT,alphaT, epaisseur);
    }
    /**
     * Construit un Triangle par les coordonnées de ses 3 points ainsi des couleurs à utiliser pour le remplissage et le trait
     * @param x1 Coordonnée X du premier sommet
     * @param y1 Coordonnée Y du premier sommet
     * @param xs Coordonnée X du deuxième sommet
     * @param ys Coordonnée Y du deuxième sommet
     * @param x2 Coordonnée X du troisième sommet
     * @param y2 Coordonnée Y du troisième sommet
     * @param couleurF la couleur de remplissage
     * @param alphaF le pourcentage de transparence appliqué à la couleur de remplissage entre 0 et 1
     * @param couleurT la couleur du trait
     * @param alphaT le pourcentage de transparence appliqué à la couleur du trait entre 0 et 1
     * @param epaisseur l'épaissseur du trait
     * @see Triangle#Triangle(double, double, double, double, double, double)
     * @see Triangle#Triangle(Point, Point, Point, String, double, String, double, double) 
     * @see Triangle#Triangle(Point, Point, Point)
     * @see Triangle#Triangle()
     */
    public Triangle(double x1, double y1,  double xs, double ys,  double x2, double y2, String couleurF, double alphaF , String couleurT, double alphaT, double epaisseur){
        this(new Point(x1,y1),new Point(xs,ys),new Point(x2,y2),couleurF,alphaF,couleurT,alphaT, epaisseur);
    }
    private Triangle(Triangle p){
        // Goes through the public constructor, so the copy is named "Triangle" and follows the
        // same Ecran.MODE rule for drawing.
        this(p.p1(),p.p2(),p.p3(),p.couleurF(),p.alphaF(),p.couleurT(),p.alphaT(),p.epaisseurT());
    }
    public Triangle copie(){
        return new Triangle(this);
    }
    public void p1(Point p){
        // Stores p.copie() rather than the caller's reference, so the caller can keep changing its
        // Point.
        this.pt(p.copie(),0);
    }
    public void p2(Point p){
        this.pt(p.copie(),1);
    }
    public void p3(Point p){
        this.pt(p.copie(),2);
    }
    public Point p1(){
        return this.pt(0).copie();
    }
    public Point p2(){
        return this.pt(1).copie();
    }
    public Point p3(){
        return this.pt(2).copie();
    }
    /**
     * Retourne le centre de gravité du triangle
     */
    public Point centre(){
        // The centre of gravity is the mean of the three vertices: (0,0), (100,50) and (50,100)
        // give (50,50).
        return new Point((p1().x()+p3().x()+p2().x())/3,(p1().y()+p3().y()+p2().y())/3);
    }
    /**
     * @param x nouvelle coordonnée X du centre de gravité du trpingle
     * @param y nouvelle coordonnée Y du centre de gravité du triangle
     */
    public void placer(double x, double y){
       Point c=centre();
       // Every vertex moves by the same offset so the centre lands on (x,y). From the default
       // triangle, placer(80,80) translates by (30,30).
       translation(x-c.x(),y-c.y());
    }
    protected String description(String préfixe) {
        String s="";
        s+=préfixe+"- private Point p1 \t= "+this.p1();
        s+="\n"+préfixe+"- private Point p2 \t= "+this.p2();
        s+="\n"+préfixe+"- private Point p3 \t= "+this.p3();
        return s;
    }
}
