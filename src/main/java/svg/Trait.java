package svg;

/**
 * Trait represente un segment de droite entre deux points terminaux indépendemment du sens de ces derniers.<br>
 * Hérite des caractéristiques et propriétés de {@link Chemin} :
 * <ul>
 * <li>couleur de remplissage et de trait,</li>
 * <li>opacité</li>
 * <li>épaisseur du trait</li>
 * </ul>
 * Le trait est caractérisé par :
 * <ul>
 * <li>les positions de ses points terminaux</li>
 * <li>l'angle par rapport à l'axe X</li>
 * </ul>
 */
public class Trait extends Chemin {
   
    public Trait(Point p1, Point p2, String couleur, double alpha, double epaisseur){
        // The single colour and opacity are used for both fill and stroke.
        this("Trait",p1,p2,couleur,alpha,couleur,alpha,epaisseur);
    }
    protected Trait(String nom, Point p1, Point p2, String couleurF, double alphaF, String couleurT, double alphaT, double epaisseur){
        super(nom, null, 0, couleurF,alphaF,couleurT,alphaT,epaisseur);
        // Endpoints are added in order, so index 0 is p1 and index 1 is p2. p1(), p2() and their
        // setters rely on that order.
        ajoutePt(p1.copie());
        ajoutePt(p2.copie());
    }
    /**
     * Construit un trait par les coordonnées de ses 2 extrémités
     * @param x1 coordonnée X de la première extrémité
     * @param y1 coordonnée Y de la première extrémité
     * @param x2 coordonnée X de la deuxième extrémité
     * @param y2 coordonnée Y de la deuxième extrémité
     * @param couleur la couleur du trait
     * @param alpha opacité du trait
     * @param epaisseur l'épaisseur du trait
     */
  
    public Trait(double x1, double y1, double x2, double y2, String couleur, double alpha, double epaisseur){
        // The fill is "noir" at opacity 0, so only the stroke shows the given colour.
        this("Trait",new Point (x1,y1),new Point (x2,y2),"noir",0,couleur,alpha,epaisseur);
    }
    /**
     * Construit un trait noir opaque d'épaisseur 2. Equivaut à <code>Trait(x1,y1,x2,y2,"noir",1,2) </code> 
     * @param x1 coordonnée X de la première extrémité
     * @param y1 coordonnée Y de la première extrémité
     * @param x2 coordonnée X de la deuxième extrémité
     * @param y2 coordonnée Y de la deuxième extrémité
     */
    public Trait(double x1, double y1, double x2, double y2){
        this("Trait",new Point (x1,y1),new Point (x2,y2),"noir",0,"noir",1,2.0);
    }
    /**
     * Construit un trait noir opaque d'épaisseur 2. Equivaut à <code>Trait(p1.x(),p1.y(),p2.x(),p2.y(),"noir",1,2) </code> 
     * @param p1 la première extrémité du trait
     * @param p2 la deuxième extrémité du trait
     */
    public Trait(Point p1, Point p2){
        this(p1.x(),p1.y(),p2.x(),p2.y());
    }
    /**
     * Crée une copie de t en créant une distincte instance de l'objet Trait et en recopiant 
     * les couleurs, opacité et épaisseurs.
     * @param t le trait à copier
     */
    public Trait(Trait t){
        // The copy is always named "Trait", whatever the name of the source.
        this("Trait",t.p1(),t.p2(),t.couleurF(), t.alphaF(),t.couleurT(),t.alphaT(),t.epaisseurT());
    }
    @Override
    public Trait copie(){
        return new Trait(this);
    }
    private double x1(){
        return p1().x();
    }
    private double y1(){
        return p1().y();
    }
    private double x2(){
        return p2().x();
    }
    private double y2(){
        return p2().y();
    }
    /**
     * retourne la première extrémité du trait
    * @see Trait#p2() 
    * @see Trait#p2(Point) 
    * @see Trait#p1(Point) 
     */
    public Point p1(){
        return pt(0).copie();
    }
    /**
     * retourne la deuxième extrémité du trait
    * @see Trait#p1()
    * @see Trait#p1(Point) 
    * @see Trait#p2(Point) 
     */
    public Point p2(){
        return pt(1).copie();
    }
    /**
     * Change la position de la première extrémité du trait 
    * @see Trait#p2() 
    * @see Trait#p2(Point) 
    * @see Trait#p1() 
     */
    public void p1(Point p){
        pt(p,0);
    }
    /**
     * Change la position de la deuxième extrémité du trait 
    * @see Trait#p1() 
    * @see Trait#p2() 
    * @see Trait#p1(Point) 
     */
    public void p2(Point p){
        pt(p,1);
    }
    /**
     * Fixe la direction du trait
     * @param angle Direction en radian à donner au trait
    * @see Conteneur#longueur(double)
    * @see Conteneur#longueur() 
    * @see Trait#p1()
    * @see Trait#p2()
    * @see Trait#p1(Point) 
    * @see Trait#p2(Point) 
    * @see Conteneur#centre() 
    * @see Conteneur#place(double, double) 
    * @see Figure#translation(double, double)
    * @see Figure#rotation(double)
    * @see Figure#rotation(double, Point) 
    * @see Figure#homothetie(double)
     */
    public void angle(double angle){
        // longueur() is read before p2 is replaced. The new end starts that far straight from p1
        // toward smaller y, then is turned about p1: p1 (0,0), p2 (3,4) and angle 0 give p2
        // (0,-5). The angle is absolute and does not add to the current direction.
        Point p = new Point(x1(),y1()-longueur());
        p.rotation(angle,p1());
        pt(p,1);
        dessine();
    }
    /**
     * Retourne la distance entre ses deux extrémités
    * @see Trait#p1()
    * @see Trait#p2()
    * @see Trait#p1(Point) 
    * @see Trait#p2(Point) 
     */
    public double longueur(){
        // Euclidean distance: (0,0) to (3,4) gives 5, and it is 0 when both ends coincide.
        double dx = x2() - x1();
        double dy = y2() - y1();
        return Math.sqrt(dx * dx + dy * dy);
    }
    /**
     * Retourne le point se trouvant au milieu de ce trait (milieu entre p2 et p1) 
    * @see Conteneur#longueur(double)
    * @see Conteneur#longueur() 
    * @see Trait#p1()
    * @see Trait#p2()
    * @see Trait#p1(Point) 
    * @see Trait#p2(Point) 
    * @see Conteneur#centre() 
    * @see Conteneur#place(double, double) 
    * @see Figure#translation(double, double)
    * @see Figure#rotation(double)
    * @see Figure#rotation(double, Point) 
    * @see Figure#homothetie(double)
     */
    public Point milieu(){
        // Example: (0,0) and (4,6) give (2,3).
        double dx = p2().x()-p1().x();
        double dy = p2().y()-p1().y();
        return new Point(p1().x()+dx/2,p1().y()+dy/2);
    }
    @Override
    protected String description(String préfixe) {
        String s="";
        s+=préfixe+"- private Point p1 \t= "+this.p1();
        s+="\n"+préfixe+"- private Point p2 \t= "+this.p2();
        return s;
    }
}
