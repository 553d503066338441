package svg;

import java.awt.Shape;
import java.awt.geom.QuadCurve2D;

/**
 * Définit une courbe de Bézier de second ordre grâce à 3 points :<br>
 * - les points p1 et p2 d'ancrage de la courbe,<br>
 * - le point ctrl de <i>contrôle</i>.<br>
 * 
 * Cette courbe peut etre remplie et il est possible de définir sa couleur d'arrière plan ainsi que celle du trait.
 */
public class Courbe extends Figure {

	private Point p1;
	private Point ctrl;
	private Point p2;
	
  protected Courbe(String nom, Point p1, Point ctrl, Point p2, String couleurF, double alphaF, String couleurT, double alphaT) {
    // The thickness is fixed to 1 here; the copy constructor sets it again afterwards. Nothing is
    // drawn here while Ecran.MODE is 2.
    super(nom, couleurF, alphaF, couleurT, alphaT, 1);
		
		this.p1 = p1.copie();
		this.ctrl = ctrl.copie();
		this.p2 = p2.copie();
    if(Ecran.MODE != 2)
    this.dessine();
	}


  /**
   * Constructeur de la classe Courbe.
   * 
   * @param p1
   *          le premier point d'ancrage de la courbe.
   * @param ctrl
   *          le point de contrôle de la courbe.
   * @param p2
   *          le deuxime point d'ancrage de la courbe.
   */
  public Courbe(Point p1, Point ctrl, Point p2) {
		this("Courbe", p1, ctrl, p2, "blanc", 0, "noir", 1);
	}
	

  /**
   * Constructeur de la classe Courbe par defaut.
   */
  public Courbe() {
    // Defaults: anchors at (0, 0) and (50, 50), control point at (50, 0).
    this(new Point(0, 0), new Point(50, 0), new Point(50, 50));
  }
	
  /**
   * Constructeur de la classe Courbe.
   * 
   * @param x1
   *          la coordonnée x du premier point d'ancrage.
   * @param y1
   *          la coordonnée y du premier point d'ancrage.
   * @param ctrlX
   *          la coordonnée x du point de contrôle.
   * @param ctrlY
   *          la coordonnée y du point de contrôle.
   * @param x2
   *          la coordonnée x du deuxième point d'ancrage.
   * @param y2
   *          la coordonnée y du deuxième point d'ancrage.
   */
  public Courbe(double x1, double y1, double ctrlX, double ctrlY, double x2, double y2) {
		this(new Point(x1, y1), new Point(ctrlX, ctrlY), new Point(x2, y2));
	}

  /**
   * @param p1
   *          le premier point d'ancrage de la courbe.
   * @param ctrl
   *          le point de contrôle de la courbe.
   * @param p2
   *          le deuxime point d'ancrage de la courbe.
   * @param couleurF
   *          la couleur de fond de la courbe.
   * @param alphaF
   *          le niveau de transparence du fond de la courbe doit etre compris entre 0 (transparence maximale) et 1 (pas de transparence).
   * @param couleurT
   *          la couleur du trait de la courbe.
   * @param alphaT
   *          le niveau de transparence du trait de la courbe doit etre compris entre 0 (transparence maximale) et 1 (pas de transparence).
   */
  public Courbe(Point p1, Point ctrl, Point p2, String couleurF, double alphaF, String couleurT, double alphaT) {
		this("Courbe", p1, ctrl, p2, couleurF, alphaF, couleurT, alphaT);
	}

  /**
   * Constructeur de la classe Courbe.
   * 
   * @param x1
   *          la coordonnée x du premier point d'ancrage.
   * @param y1
   *          la coordonnée y du premier point d'ancrage.
   * @param ctrlX
   *          la coordonnée x du point de contrôle.
   * @param ctrlY
   *          la coordonnée y du point de contrôle.
   * @param x2
   *          la coordonnée x du deuxième point d'ancrage.
   * @param y2
   *          la coordonnée y du deuxième point d'ancrage.
   * @param coulF
   *          la couleur de fond de la courbe.
   * @param alphaF
   *          le niveau de transparence du fond de la courbe.
   * @param coulT
   *          la couleur du trait de la courbe.
   * @param alphaT
   *          le niveau de transparence du trait de la courbe.
   */
  public Courbe(double x1, double y1, double ctrlX, double ctrlY, double x2, double y2, String coulF, double alphaF, String coulT, double alphaT) {
    this(new Point(x1, y1), new Point(ctrlX, ctrlY), new Point(x2, y2), coulF, alphaF, coulT, alphaT);
  }

  /**
   * Constructeur par copie.
   * 
   * @param courbe
   *          l'objet à copier.
   */
  private Courbe(Courbe courbe) {
    // The copy is always named "Courbe", whatever the original's name is.
    this(courbe.p1(), courbe.ctrl(), courbe.p2(), courbe.couleurF(), courbe.alphaF(), courbe.couleurT(), courbe.alphaT());
    // Needed because the chained constructor always uses a thickness of 1.
    epaisseurT(courbe.epaisseurT());
  }

  /**
   * Créer une copie de la Courbe. Ne pas utiliser le mot clé <b>new</b> ni la méthode clone.
   * 
   * @return la copie de la Courbe.
   */
  public Courbe copie() {
    return new Courbe(this);
  }
  

  /**
   * Retourne la valeur du premier point d'ancrage de la courbe.
   * 
   * @return la valeur du premier point d'ancrage de la courbe.
   */
  public Point p1() {
		// Hands out p1.copie(), never the stored field itself.
		return p1.copie();
	}

  /**
   * Retourne la valeur du second point d'ancrage de la courbe.
   * 
   * @return la valeur du second point d'ancrage de la courbe.
   */
  public Point p2() {
		return p2.copie();
	}

  /**
   * Retourne la valeur du point de contrôle de la courbe.
   * 
   * @return la valeur du point de contrôle de la courbe.
   */
  public Point ctrl() {
    return ctrl.copie();
  }

  /**
   * Définit la valeur du premier point d'ancrage de la courbe.
   * 
   * @param p1
   *          la nouvelle valeur du premier point d'ancrage.
   */
  public void p1(Point p1) {
    this.p1 = p1.copie();
    dessine();
  }

  /**
   * Définit la valeur du second point d'ancrage de la courbe.
   * 
   * @param p2
   *          la nouvelle valeur du second point d'ancrage.
   */
  public void p2(Point p2) {
		this.p2 = p2.copie();
    dessine();
	}

  /**
   * Définit la valeur du point de contrôle de la courbe.
   * 
   * @param ctrl
   *          la nouvelle valeur du point de contrôle.
   */
  public void ctrl(Point ctrl) {
    this.ctrl = ctrl.copie();
    dessine();
  }

  /**
   * Effectue une rotation de la courbe autour du point p.<br>
   * 
   * @param angle
   *          l'angle de la rotation.
   * @param p
   *          le point autour du quel s'effectue la rotation.
   */
  public void rotation(double angle, Point p) {
    // The control point is rotated last, so when it is also the pivot, both anchors turn around
    // its unmoved position.
    this.p1.rotation(angle, p);
    this.p2.rotation(angle, p);
    this.ctrl.rotation(angle, p);
    dessine();
  }

  /**
   * Effectue une rotation de la courbe autour du point de contrôle de la courbe.<br>
   * 
   * @param angle
   *          l'angle de la rotation, exprimé en degré.
   */
  public void rotation(double angle) {
    // The pivot is the stored control point itself. The curve is drawn twice: once inside
    // rotation(angle, ctrl) and once more here.
    rotation(angle, ctrl);
    dessine();
  }

  /**
   * Effectue une translation de la courbe.<br>
   * 
   * @param distanceH
   *          le déplacement horizontal de la courbe
   * @param distanceV
   *          le déplacement vertical de la courbe
   */
  public void translation(double distanceH, double distanceV) {
    p1.translation(distanceH, distanceV);
    p2.translation(distanceH, distanceV);
    ctrl.translation(distanceH, distanceV);
    dessine();
  }


  /**
   * Applique aux points d'ancrage et au point de contrôle de la courbe une homothétie du facteur indiqué en paramètre
   * 
   * @param facteur
   *          de l'étirement
   */
  public void homothetie(double facteur) {
    p1.homothetie(facteur);
    ctrl.homothetie(facteur);
    p2.homothetie(facteur);
    dessine();
  }

  /**
   * Repère la courbe dans la fenêtre graphique à partir de son premier point d'ancrage
   * 
   * @param x
   *          abscisse du point final [0, largeur de la fenêtre graphique[
   * @param y
   *          ordonnée du point final [0, hauteur de la fenêtre graphique[
   */
  @Override
  public void place(double x, double y) {
    // Moves all three points so that p1 lands on (x, y). For example, p1 at (0, 0) and place(30,
    // 40) shift everything by (30, 40).
    translation(x - p1.x(), y - p1.y());
  }
	
  /**
   * Retourne la description de la courbe.
   * 
   * @param indentation
   *          la chaine à ajouter en début de ligne : sert à gérer l'indentation des affichages.
   * @return la description de la courbe.
   */
  @Override
  protected String description(String indentation) {
    String s = "";
		s = s + indentation + "- private Point p1 \t= " + p1();
		s = s + "\n" + indentation + "- private Point p2 \t= " + p2();
		s = s + "\n" + indentation + "- private Point ctrl \t= " + ctrl();
    return s;
  }


  /**
   * Transforme les points d'ancrage et le point de contrôle de la courbe en une QuadCurve2D du package java.awt.geom.
   * 
   * @return la courbe quadratique correspondante.
   */
  @Override
  protected Shape figure() {
    // Java2D's fill closes the curve with the straight chord between p1 and p2, so the fill colour
    // covers the area between the curve and that chord.
    return new QuadCurve2D.Double(p1.x(), p1.y(), ctrl.x(), ctrl.y(), p2.x(), p2.y());
  }
	
}
