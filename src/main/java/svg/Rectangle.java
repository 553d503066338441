package svg;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * Cette classe fournit les menthodes et constructeurs nécessaires pour créer et utiliser une représentation géométrique d'un rectangle
 * <br><br>
 * Hérite des caractéristiques et propriétés de {@link Figure} :
 * <ul><li>couleur de remplissage et de trait,</li><li>opacité</li><li>épaisseur de trait</li></ul>
 * Un rectangle est caractérisé par :
 * <ul><li>la longueur et la hauteur ,</li><li>les coordonnées de son sommet en haut à gauche</li><li>l'angle de rotation par rapport à l'axe X</li></ul>
 * <br><br>
 * <b>Exemple :</b> Le programme suivant affiche un rectangle d'angle 45° :
 * <code><pre>
 *  public static void main(String[] args) {
 *      ...
 *      Rectangle r= new Rectangle(100,100,50,40);
 *      r.rotation(PI/4); //45°
 *      r.dessiner();
 *      ...
 *  }
 * </pre></code>
 */
public class Rectangle extends Figure {
    /**
     * largeur and hauteur are measured along the rectangle's own sides, before the angle is
     * applied. Nothing here rejects zero or negative values.
     */
    private double largeur, hauteur;
    /**
     * coinHG is the actual position of the top-left corner. It is also the pivot every drawing
     * turns around, and the other corners are derived from it.
     */
    private Point coinHG;
    /**
     * Total rotation in radians. Each rotation call adds to it, and it is never brought back
     * within one turn.
     */
    private double angle;
    
    //Constructeur principale
    /**
     * 
     * @param nom
     * @param coinHG
     * @param largeur
     * @param hauteur
     * @param couleurF
     * @param alphaF
     * @param couleurT
     * @param alphaT
     * @param epaisseur
     */
    protected Rectangle(String nom, Point coinHG, double largeur, double hauteur, String couleurF, double alphaF, String couleurT, double alphaT, double epaisseur){
        super(nom,couleurF, alphaF, couleurT, alphaT, epaisseur);
        this.largeur = largeur;
        this.hauteur = hauteur;
        // Keeps the result of copie() rather than the caller's Point, because translation and
        // rotation change coinHG in place.
        this.coinHG = coinHG.copie();
        // Drawn only once every field is set, since figure() reads largeur, hauteur, coinHG and
        // angle. The angle starts at 0 here.
        dessine();
    }
    //Autres Constructeurs
    /**
     * Construit un rectangle avec des attributs par défaut : remplissage blanc transparent, trait noir d'épaisseur 1, sans rotation initiale<br><br>
     * Equivaut à l'appel <code>Rectangle(coinHG, largeur, hauteur, "blanc", 0, "noir", 1)</code> 
     * @param coinHG le point où se trouvera le coin en haut à gauche du rectangle
     * @param largeur la largeur du rectangle
     * @param hauteur la hauteur du rectangle
     * @see Rectangle#Rectangle(Point, double, double, String, double, String, double)
     * @see Rectangle#Rectangle(Point, Point) 
     * @see Rectangle#Rectangle(double, double, double, double)
     * @see Rectangle#Rectangle(double, double, double, double, String, double, String, double) 
     * @see Rectangle#Rectangle() 
     * 
     */
    public Rectangle(Point coinHG, double largeur, double hauteur) {
        this("Rectangle",coinHG,largeur,hauteur,"blanc",0, "noir", 1,1.0);
    }
    /**
     * Construit un rectangle par les coordonnées du coin en haut à gauche et sa longueur/hauteur <br><br>
     * Equivaut à <code> Rectangle(new {@link Point#Point(double, double) Point(x,y)}, largeur, hauteur) </code>   
     * @param x  coordonnée du point en haut à gauche  selon l'axe OX 
     * @param y  coordonnée du point en haut à gauche  selon l'axe OY
     * @param largeur longueur du rectangle
     * @param hauteur hauteur du rectangle
     * @see Rectangle#Rectangle(Point, double, double)
     * @see Rectangle#Rectangle(Point, Point)
     * @see Rectangle#Rectangle(double, double, double, double, String, double, String, double) 
     * @see Rectangle#Rectangle()
     * 
     */
    public Rectangle(double x, double y, double largeur, double hauteur) {
        this(new Point(x,y),largeur,hauteur);
    }
    /**
     * Construit un rectangle par les coordonnées de ses deux extrémités <b>haut</b>-gauche et <b>bas</b>-droite
     * Equivaut à <code> Rectangle(coinHG,largeur=coinBD.x-coinHG.x,hauteur=coinBD.y-coinHG.y) </code>
     * @param coinHG le point dont les coordonnées définissent le point en haut à gauche du rectangle
     * @param coinBD le point dont les coordonnées définissent le point en bas à droite du rectangle
     * @see Rectangle#Rectangle(double, double, double, double)
     * @see Rectangle#Rectangle(Point, double, double, String, double, String, double)
     * @see Rectangle#Rectangle(double, double, double, double, String, double, String, double) 
     * @see Rectangle#Rectangle()
     */
    public Rectangle(Point coinHG, Point coinBD){
        // Sizes are differences of the two points: coinHG (10,20) and coinBD (70,50) give 60 by
        // 30. A coinBD left of or above coinHG gives a negative size.
        this("Rectangle",coinHG, coinBD.x()-coinHG.x(), coinBD.y()-coinHG.y(), "blanc", 0, "noir", 1,1.0);
    }
    /**
     * Constructeur par défaut. Equivaut à <code> Rectangle(new {@link Point#Point(double, double)  Point}(100,100), 60, 30) </code> 
     * @see Rectangle#Rectangle(Point, double, double)
     * @see Rectangle#Rectangle(Point, Point)
     * @see Rectangle#Rectangle(double, double, double, double) 
     * @see Rectangle#Rectangle(double, double, double, double, String, double, String, double)
     * 
     */
    public Rectangle(){
        this(new Point(100,100),60,30); 
    }
    /**
     *  Construit un rectangle par les coordonnées de son coin en haut à gauche, ses dimensions et des couleurs à utiliser pour le remplissage et le tracé
     * @param coinHG le point dont les coordonnées définissent le point en haut à gauche du rectangle
     * @param largeur la longueur du rectangle
     * @param hauteur la hauteur du rectangle
     * @param couleurF la couleur de remplissage 
     * @param alphaF le pourcentage de transparence appliqué à la couleur de remplissage entre 0 et 1
     * @param couleurT la couleur du contour de la ligne ou le "stroke" dans SVG
     * @param alphaT le pourcentage de transparence appliqué à la couleur du trait entre 0 et 1 
     * 
     * @see Rectangle#Rectangle(double, double, double, double)
     * @see Rectangle#Rectangle(Point, double, double)
     * @see Rectangle#Rectangle(Point, Point)
     * @see Rectangle#Rectangle(double, double, double, double, String, double, String, double)
     * @see Rectangle#Rectangle()
     */
    public Rectangle(Point coinHG, double largeur, double hauteur, String couleurF, double alphaF, String couleurT, double alphaT){
        this("Rectangle",coinHG,largeur,hauteur,couleurF, alphaF, couleurT, alphaT,1.0);
    }
    /**Construit un rectangle par les coordonnées de son coin en haut à gauche, ses dimensions et des couleurs à utiliser pour le remplissage et le tracé
     * @param x  coordonnée du point en haut à gauche selon l'axe OX
     * @param y  coordonnée du point en haut à gauche  selon l'axe OY
     * @param largeur la longueur du rectangle
     * @param hauteur la hauteur du rectangle
     * @param couleurF la couleur de remplissage 
     * @param alphaF le pourcentage de transparence appliqué à la couleur de remplissage entre 0 et 1
     * @param couleurT la couleur du contour de la ligne ou le "stroke" dans SVG
     * @param alphaT le pourcentage de transparence appliqué à la couleur du trait ou le "stroke" entre 0 et 1 
     * 
     * @see Rectangle#Rectangle(double, double, double, double)
     * @see Rectangle#Rectangle(Point, double, double)
     * @see Rectangle#Rectangle(Point, Point)
     * @see Rectangle#Rectangle(Point, double, double, String, double, String, double)
     * @see Rectangle#Rectangle()
    */
    public Rectangle(double x, double y, double largeur, double hauteur,  String couleurF, double alphaF, String couleurT, double alphaT){
        this(new Point(x,y), largeur, hauteur,couleurF,alphaF, couleurT, alphaT);
    }
    /**
     * Constructeur privé pour créer une copie de l'objet 
     * @param r l'objet à copier
     * @see Rectangle#copie()
     */
    private Rectangle(Rectangle r){
        // The main constructor always starts at angle 0, so the source angle is replayed
        // afterwards. rotation(double) adds it without moving coinHG.
        this(r.nom(), r.coinHG(), r.largeur(), r.hauteur(), r.couleurF(), r.alphaF(), r.couleurT(), r.alphaT(), r.epaisseurT());
        rotation(r.angle());
    }
    /**
     * Construit une copie de ce rectangle
     */
    public Rectangle copie(){
        return new Rectangle(this);
    }

    /**
     * Retourne un nouveau point situé au centre du rectangle
     */
    public Point centre(){
        // Half sizes are added in the unrotated frame, then the point is turned about coinHG.
        // coinHG (100,100), 60 by 30 and angle 0 give (130,115).
        Point p=coinHG.copie();
        p.translation(largeur()/2,hauteur()/2);
        p.rotation(angle,coinHG);
        return p;
    }
    /**
     * 
     * @return la mesure de l'angle en radian par rapport à l'axe X
     */
    public double angle(){
        return angle;
    }
    /**
     * Retourne un nouveau point correspondant au coin en haut à gauche du rectangle
     */
    public Point coinHG(){
        return coinHG.copie();
    }
    /**
     * Retourne un nouveau point correspondant au coin en haut à droite du rectangle
     */
    public Point coinHD(){  
        // Like coinBD and coinBG, this corner ignores the angle and lies in the unrotated frame
        // about coinHG. figure() is where the angle is applied.
        return new Point(coinHG.x()+largeur(),coinHG.y());
    }
    /**
     * Retourne un nouveau point correspondant au coin en bas à droite du rectangle
     */
    public Point coinBD(){  
        return new Point(coinHG.x()+largeur(),coinHG.y()+hauteur());
    }
    /**
     * Retourne un nouveau point correspondant au coin en bas à gauche du rectangle
     */
    public Point coinBG(){  
        return new Point(coinHG.x(),coinHG.y()+hauteur());
    }
    /** 
     * Retourne la longueur du rectangle
     */
    public double largeur(){
        return largeur;
    }
    /**
     * Retourne la hauteur du rectangle
     */
    public double hauteur(){
        return hauteur;
    }
    /** 
     * Fixe la longueur du rectangle
     * @param largeur la nouvelle longueur du rectangle
     * @see Rectangle#hauteur(double)
     */
    public void largeur(double largeur){
        this.largeur=largeur;
        dessine();
    }
    /**
     * Fixe la hauteur du rectangle
     * @param hauteur la nouvelle hauteur du rectangle
     * @see Rectangle#largeur(double)
     */
    public void hauteur(double hauteur){
        this.hauteur=hauteur;
        dessine();
    }
    /** Retourne vrai si le point donné se trouve à l'intérieur du rectangle ou sur sa bordure 
     * @param p Le point à situer
     */ 
    public boolean inclus(Point p){
        // Works on a copy, so the caller's point is not moved by the rotation below.
        p = p.copie();
        // Turning the point by -angle about coinHG brings it into the unrotated frame, where an
        // axis-aligned test is enough. Edges count as inside, and with a negative largeur or
        // hauteur the result is always false.
        p.rotation(-angle,coinHG);
        return p.x()>=coinHG().x() && p.x()<=(coinHG().x()+largeur) && p.y()>=coinHG().y() && p.y()<=(coinHG().y()+hauteur) ;
    }
    /** Retourne vrai si le point donné se trouve à l'intérieur du rectangle ou sur sa bordure
     * @param x  La coordonnée du point selon l'axe OX
     * @param y  La coordonnée du point selon l'axe OY
     * 
     */
    public boolean inclus(double x, double y){
        return inclus(new Point(x,y));
    }
    /**
     * Retourne vrai si le cercle donné se trouve à l'intérieur du rectangle 
     * @param centre  le centre du cercle à situer
     * @param rayon le rayon du cercle à situer
     */
    public boolean inclus(Point centre, double rayon){
        // inclus(centre) turns its own copy, so centre is passed to it unrotated. c is turned here
        // to be compared with the unrotated corners, and a rayon of 0 reduces to the point test.
        Point c = centre.copie();
        c.rotation(-angle,coinHG);
        return inclus(centre) && 
                c.x()+rayon<=coinHD().x() &&
                c.x()-rayon>=coinHG().x() &&
                c.y()+rayon<=coinBD().y() &&
                c.y()-rayon>=coinHG().y();
    }
    /** 
     * Déplace le rectangle horizontalement et verticalement selon des distances données
     * @param distanceH  La distance pour déplacer l'objet horizontalement
     * @param distanceV   La distance pour déplacer l'objet verticalement
     * @see Rectangle#rotation(double, Point)
     * @see Rectangle#rotation(double)
     * @see Rectangle#homothetie(double)
     */
    public void translation(double distanceH, double distanceV) {
        // Only the corner moves; size and angle are kept.
        coinHG.translation(distanceH,distanceV);
        dessine();
    }
    /**Déplace le rectangle d'un angle donnée, autour d'un point
     * @param angle L'angle de rotation en radians
     * @param p le centre du mouvement
     * @see Rectangle#rotation(double)
     * @see Rectangle#translation(double,double)
     * @see Rectangle#homothetie(double)
     */
    public void rotation(double angle, Point p) {
        // Both the angle and the corner change, so the whole shape turns about p. Turning only
        // coinHG would leave the sides in their old direction.
        this.angle+=angle;
        coinHG.rotation(angle,p);
        dessine();
    }
    /**Déplace le rectangle d'un angle donnée
     * @param angle L'angle de rotation en radians
     * @see Rectangle#rotation(double, Point)
     * @see Rectangle#translation(double,double)
     * @see Rectangle#homothetie(double) 
     */
    public void rotation(double angle){
        // Only the angle changes, so the shape turns about its top-left corner, which stays where
        // it is.
        this.angle+=angle;
        dessine();
    }
    /**
     * Change la taille du rectangle en multipliant sa largeur et sa hauteur par un facteur donné
     * @param facteur Le facteur d'agrandissement
     */
    public void homothetie(double facteur) {
        // coinHG stays fixed, so the rectangle grows or shrinks from its top-left corner. A
        // negative factor makes both sizes negative.
        largeur*=facteur;
        hauteur*=facteur;
        dessine();
    }

    /** 
     * Place le rectangle au point donné en orientant son coin en haut à gauche selon ses coordonnées X et Y.<br><br>
    * Equivaut à <code>translation(x-coinHG.x(), y-coinHG.y())</code>
    * @param x la nouvelle coordonnée du coin en haut à gauche selon l'axe OX
    * @param y la nouvelle coordonnée du coin en haut à gauche selon l'axe OY
    * @see Rectangle#translation(double, double)
    * @see Rectangle#coinHG()
    * @see Rectangle#coinHD()
    * @see Rectangle#coinBD() 
    * @see Rectangle#coinBG() 
    * @see Rectangle#centre() 
    * @see Rectangle#rotation(double, Point)
    * @see Rectangle#rotation(double)
    */
    public void place(double x, double y){
       // Goes through translation so the figure is redrawn once. coinHG is the rotated corner, so
       // after a rotation that corner lands on (x,y).
       translation(x-coinHG.x(),y-coinHG.y());
    }
    /**
     * Génère une chaine de charactère présentant les propriétés de cet objet
     * @param indentation indentation à utiliser pour la mise en forme pédagogique de la description.
     *  Chaque ligne de description sera préfixée par indentation avant d'être affichée.
     */
    protected String description(String indentation){
        String s="";
        s+=indentation+"- private double largeur \t= "+this.largeur();
        s+="\n"+indentation+"- private double hauteur \t= "+this.hauteur();
        s+="\n"+indentation+"- private Point coinHG \t= "+this.coinHG();
        s+="\n"+indentation+"- private double angle \t= "+this.angle();
        return s;
    }
    /**
     * Affiche les caractéristiques principales de ce rectangle
    */
    public void caracteristiques() {
        System.out.println(this);
    }

    /** Définit la forme à afficher
     * @see Figure#description(String)
     */
    protected Shape figure() {
        // The path visits HG, HD, BD, BG in turn around the edge, and closePath joins BG back to
        // HG.
        GeneralPath path = new GeneralPath();
        Point nCoinHG = this.coinHG();
        Point nCoinHD = this.coinHD();
        Point nCoinBD = this.coinBD();
        Point nCoinBG = this.coinBG();
        // The corners are fresh points, each turned by angle about the field coinHG, so the first
        // one does not move.
        nCoinHG.rotation(this.angle,coinHG);
        nCoinHD.rotation(this.angle,coinHG);
        nCoinBD.rotation(this.angle,coinHG);
        nCoinBG.rotation(this.angle,coinHG);
        path.moveTo(nCoinHG.x(), nCoinHG.y());
        path.lineTo(nCoinHD.x(), nCoinHD.y());
        path.lineTo(nCoinBD.x(), nCoinBD.y());
        path.lineTo(nCoinBG.x(), nCoinBG.y());
        path.closePath();
        return path;
    }
    
    
}
