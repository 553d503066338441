package svg;

/**
 * Définit un cercle grâce à son centre et son rayon.<br>
 * Ce cercle peut etre rempli et il est possible de définir sa couleur
 * d'arrière plan ainsi que celle entourrant le bord du cercle.
 */
public class Cercle extends Ellipse {

  /**
   * Width and height both get the diameter: a radius of 50 gives a 100 by 100 ellipse.
   */
  private Cercle(String nom, Point centre, double rayon, String couleurF, double alphaF, String couleurT, double alphaT) {
    super(nom, centre.copie(), 2 * rayon, 2 * rayon, couleurF, alphaF, couleurT, alphaT, 0);
  }

  /**
   * Constructeur de la classe Cercle.
   * 
   * @param centre
   *          Le centre du cercle.
   * @param rayon
   *          Le rayon du cercle.
   */
  public Cercle(Point centre, double rayon) {
    // Default look: white fill at alpha 0 (fully transparent) and a black outline at alpha 1.
    this("Cercle", centre, rayon, "blanc", 0, "noir", 1);
  }

  /**
   * Constructeur de la classe Cercle par defaut.
   */
  public Cercle() {
    // Centre (50, 50) with radius 50 gives a bounding box from (0, 0) to (100, 100).
    this(new Point(50, 50), 50);
  }

  /**
   * Constructeur de la classe Cercle.
   * 
   * @param x
   *          coordonnée x du centre.
   * @param y
   *          coordonnée y du centre.
   * @param rayon
   *          le rayon du cercle.
   */
  public Cercle(double x, double y, double rayon) {
    this(new Point(x, y), rayon);
  }

  /**
   * @param centre
   *          le centre du cercle.
   * @param rayon
   *          le rayon du cercle.
   * @param couleurF
   *          la couleur de fond du cercle.
   * @param alphaF
   *          le niveau de transparence du fond du cercle doit etre compris entre 0 (transparence maximale) et 1 (pas de transparence).
   * @param couleurT
   *          la couleur du trait du cercle.
   * @param alphaT
   *          le niveau de transparence du trait du cercle doit etre compris entre 0 (transparence maximale) et 1 (pas de transparence).
   */
  public Cercle(Point centre, double rayon, String couleurF, double alphaF, String couleurT, double alphaT) {
    this("Cercle", centre, rayon, couleurF, alphaF, couleurT, alphaT);
  }

  /**
   * Constructeur de la classe Cercle.
   * 
   * @param x
   *          coordonnée x du centre.
   * @param y
   *          coordonnée y du centre.
   * @param rayon
   *          le rayon du cercle.
   * @param couleurF
   *          la couleur de fond du cercle.
   * @param alphaF
   *          le niveau de transparence du fond du cercle.
   * @param couleurT
   *          la couleur du trait du cercle.
   * @param alphaT
   *          le niveau de transparence du trait du cercle.
   */
  public Cercle(double x, double y, double rayon, String couleurF, double alphaF, String couleurT, double alphaT) {
    this(new Point(x, y), rayon, couleurF, alphaF, couleurT, alphaT);
  }

  /**
   * Constructeur par copie.
   * 
   * @param cercle
   *          l'objet à copier.
   */
  private Cercle(Cercle cercle) {
    this(cercle.centre(), cercle.rayon(), cercle.couleurF(), cercle.alphaF(), cercle.couleurT(), cercle.alphaT());
    // The chained constructor takes no thickness, so it is set afterwards; without this the copy
    // would keep the default thickness.
    epaisseurT(cercle.epaisseurT());
  }

  /**
   * Créer une copie du cercle. Ne pas utiliser le mot clé <b>new</b> ni la méthode clone.
   * 
   * @return la copie du cercle.
   */
  public Cercle copie() {
    return new Cercle(this);
  }

  /**
   * Retourne la valeur du rayon du cercle.
   * 
   * @return le rayon du cercle.
   */
  public double rayon() {
    // Only the width is read, so this assumes width and height are still equal.
    return largeur() / 2;
  }
  
  /**
   * Définit la valeur du rayon du cercle.
   * 
   * @param rayon le rayon du cercle.
   */
  public void rayon(double rayon) {
    // Both sides are set so the shape stays a circle; the redraw comes after both changes.
    largeur(2 * rayon);
    hauteur(2 * rayon);
    dessine();
  }

  /**
   * Indique si un point est à l'intérieur du cercle.
   * 
   * @param p
   *          le point à tester.
   * @return true si le point p est à l'intérieur ou sur les bords du cercle, false sinon.
   */
  public boolean inclus(Point p) {
    // The boundary counts as inside: centre (50, 50), radius 50 and point (100, 50) give distance
    // 50, so the result is true.
    return p.distance(centre()) <= rayon();
  }

  /**
   * Retourne la description du cercle.
   * 
   * @param indentation
   *          la chaine à ajouter en début de ligne : sert à gérer l'indentation des affichages.
   * @return la description du cercle.
   */
  @Override
  protected String description(String indentation) {
    String s = "";
    s = s + indentation + "- private largeur \t= " + rayon();
    s = s + "\n" + indentation + "- private Point centre : " + centre();
    return s;
  }

}
