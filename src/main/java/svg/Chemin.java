package svg;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * Définit un chemin grâce a ses coordonnées.<br>
 * Ce chemin peut etre ouvert ou fermé.<br>
 * Ce chemin peut etre rempli et il est possible de définir sa couleur d'arrière plan ainsi que celle du trait.
 */
public class Chemin extends Figure {

  /**
   * Constante représentant le nombre maximal de points que peut avoir un chemin
   */
  private final static int MAXpts = 100;

  /**
   * Tableau de points (ou de points de contrôle) constituant le chemin
   */
  private Point[] pts = new Point[MAXpts];

  /**
   * Nombre de points(ou points de contrôle) contenus dans le chemin
   */
  private int nbPts;

  /**
   * Angle utilisé par les méthodes {@code avance(double)} et {@code droite(double)} {@code gauche(double)}
   */
  protected double angle;
  
  /**
   * Un boolean pour savoir si le chemin est fermé.
   */
  private boolean ferme;

  /**
   * The caller must have nbPts <= 100 and non-null entries from 0 to nbPts - 1; otherwise the loop
   * throws. Nothing is drawn here while Ecran.MODE is 2.
   */
  protected Chemin(String nom, Point pts[], int nbPts, String couleurF, double alphaF, String couleurT, double alphaT, double epaisseur) {
    super(nom, couleurF, alphaF, couleurT, alphaT, epaisseur);
    
    for (int i = 0; i != nbPts; i++)
      this.pts[i] = pts[i].copie();

    this.nbPts = nbPts;
    angle = 0;
    ferme = false;
		
    if (Ecran.MODE != 2)
      dessine();
  }

  /**
   * Constructeur de la classe Chemin.
   * 
   * @param pts
   *          le tableau des points constituant le chemin.
   * @param nbPts
   *          le nombre de points du chemin.
   */
	public Chemin(Point[] pts, int nbPts) {
		this("Chemin", pts, nbPts, "blanc", 0, "noir", 1, 1);
	}

  /**
   * Constructeur par defaut de la classe Chemin.
   */
  public Chemin() {
    // The array is all null but the count is 0, so no entry is ever read.
    this(new Point[MAXpts], 0);
  }
	
  /**
   * Constructeur de la classe Chemin.
   * 
   * @param nom
   *          le nom du chemin.
   * @param pts
   *          le tableau des points constituant le chemin.
   * @param nbPts
   *          le nombre de points du chemin.
   */
  public Chemin(String nom, Point[] pts, int nbPts) {
    this(nom, pts, nbPts, "blanc", 0, "noir", 1, 1);
  }

  /**
   * @param nom
   *          le nom du chemin.
   */
  public Chemin(String nom) {
    this(nom, new Point[MAXpts], 0);
  }

  /**
   * Constructeur par copie.
   * 
   * @param chemin
   *          l'objet à copier.
   */
  private Chemin(Chemin chemin) {
    // The main constructor resets angle and the closed flag, so both are restored afterwards; the
    // copy's name gets the "copie de " prefix.
    this("copie de " + chemin.nom(), chemin.pts(), chemin.nbPts(), chemin.couleurF, chemin.alphaF, chemin.couleurT,
        chemin.alphaT, chemin.epaisseurT);
    angle = chemin.angle;
    if (chemin.ferme) fermer();
  }

  /**
   * Créer une copie du Chemin. Ne pas utiliser le mot clé <b>new</b> ni la méthode clone.
   * 
   * @return la copie du Chemin.
   */
  public Chemin copie() {
    return new Chemin(this);
  }

  /**
   * Méthode permettant de fermer le chemin.
   */
  public void fermer() {
    ferme = true;
    dessine();
  }
  
  /**
   * Méthode permettant d'ouvrir le chemin.
   */
  public void ouvrir() {
    ferme = false;
    dessine();
  }

  /**
   * Returns the live internal array, not a copy. Writing into it changes this path without a
   * redraw, and only indices below nbPts() are meaningful.
   */
  public Point[] pts() {
    return pts;
  }

  public int nbPts() {
    return nbPts;
  }

  /**
   * Retourne le ième point du chemin
   * 
   * @param i
   *          le numéro du point voulu (le premier ayant le numéro 0).
   * @return le ième point du chemin.
   */
  public Point pt(int i) {
    // An out-of-range index gives null instead of throwing.
    if (i < 0 || i >= nbPts)
      return null;
    else
      return pts[i].copie();
  }

  /**
   * Définit la valeur du ième point du chemin
   * 
   * @param p
   *          la valeur du nouveau point.
   * @param i 
   *          le numéro du point à définir (le premier ayant le numéro 0).
   */
  public void pt(Point p, int i) {
    // An out-of-range index only prints a message; dessine() still runs in both cases.
    if (i < 0 || i >= nbPts)
      System.err.println("le point no " + i + " n'existe pas");
    else {
      pts[i] = p.copie();
    }
    dessine();
  }

  /**
   * Retourne le dernier point du chemin.
   * 
   * @return le dernier point du chemin.
   */
  public Point fin() {
    if (nbPts == 0)
      return null;
    else
      return pts[nbPts - 1].copie();
  }

  /**
   * Retourne le dernier point du chemin.
   * 
   * @return le dernier point du chemin
   * 
   * @see #fin()
   */
  public Point tete() {
    return fin();
  }

  /**
   * Retourne le chemin sans dernier point du chemin.
   * 
   * @return la copie du chemin diminué du dernier point.
   */
  public Chemin queue() {
    // Ecran.MODE is forced to 0 around the copy and the removal, then restored, so the caller sees
    // the same mode on return. On an empty path enlevePt(-1) does nothing and the result is an
    // empty copy.
    int mode = Ecran.MODE;
    Ecran.MODE = 0;
    Chemin queue = this.copie();
    queue.enlevePt(nbPts - 1);
    Ecran.MODE = mode;
    return queue;
  }

  /**
   * Retourne le premier point du chemin.
   * 
   * @return le premier point du chemin
   */
  public Point depart() {
    if (nbPts == 0)
      return null;
    else
      return pts[0].copie();
  }

  /**
   * Définit la valeur du premier point du chemin.
   * 
   * @param p
   *          la valeur du nouveau premier point du chemin
   */
  public void depart(Point p) {
    // On an empty path this creates the first point and sets the count to 1 without redrawing;
    // otherwise it replaces point 0 and redraws.
    pts[0] = p.copie();
    if (nbPts == 0)
      nbPts = 1;
    else
      dessine();
  }

  /**
   * Enleve le ième point.
   * 
   * @param n
   *          le numéro du point à enlever (le premier ayant le numéro 0).
   */
  public void enlevePt(int n) {
    if (n < 0 || n >= nbPts)
      return;

    // Shifts the later points one slot left. The bound check stops a read past the array when the
    // path is full; the slot freed at the end keeps a stale reference beyond nbPts.
    for (int i = n; i != nbPts; i++)
      if ((i + 1) < MAXpts)
        pts[i] = pts[i + 1];
    nbPts--;
    dessine();
  }

  /**
   * Ajoute le point en tête du chemin.
   * 
   * @param p
   *          le nouveau dernier point du chemin.
   */
  public void ajoutePt(Point p) {
    // A full path (100 points) silently drops the point. A control point does not trigger a
    // redraw, because it is drawn only together with the point that follows it.
    if (nbPts != MAXpts) {
      pts[nbPts] = p.copie(); // le tout dernier point
      nbPts = nbPts + 1;
      if (!p.ctrl())
        dessine();
    }
  }

  /**
   * Ajoute un point de coordonnées x et y au chemin.
   * 
   * @param x
   *          la coordonnée x du point à ajouter.
   * @param y
   *          la coordonnée y du point à ajouter.
   */
  public void ajoutePt(double x, double y) {
    ajoutePt(new Point(x, y));
  }

  /**
   * Corrige l'angle du chemin en soutrayant <i>angle</i> à l'angle actuel;
   * 
   * @param angle
   *          l'angle à soustraire.
   */
  public void droite(double angle) {
    // Each step is reduced with %, but the running angle is not. Java's % keeps the sign, so
    // droite(370) subtracts 10 and droite(-370) adds 10.
    this.angle = this.angle - (angle % 360);
  }

  /**
   * Corrige l'angle du chemin en additionnant <i>angle</i> à l'angle actuel;
   * 
   * @param angle
   *          l'angle à additionner.
   */
  public void gauche(double angle) {
    this.angle = this.angle + (angle % 360);
  }


  /**
   * Crée un nouveau point en avançant d'une <i>distance</i> depuis le précédent selon {@code angle} et l'ajoute en queue du chemin
   * 
   * @param distance
   */
  public void avance(double distance) {
    avance(angle, distance);
  }

  /**
   * Crée un nouveau point en avançant d'une <i>distance</i> depuis le précédent selon un autre <i>angle</i> et l'ajoute en queue du chemin
   * 
   * @param angle
   *          l'angle de la rotation.
   * @param distance
   *          la distance de la translation.
   */
  public void avance(double angle, double distance) {
    angle = angle % 360;
    
    // An empty path first gets new Point() as its start, so there is always a previous point to
    // advance from.
    if (nbPts == 0) ajoutePt(new Point());
      
    Point ptPrec = pts[nbPts - 1];
    // The new point starts `distance` above the previous one (smaller y), then turns around it by
    // `angle`. For example, previous point (100, 100) and distance 20 give (100, 80) before the
    // rotation.
    Point p = new Point(ptPrec.x(), ptPrec.y() - distance);
    p.rotation(angle, ptPrec);
    ajoutePt(p);
    // This runs even when ajoutePt dropped the point because the path was full.
    dessine();
  }

  private void ajouteCtrl(Point p) {
    if (nbPts == MAXpts) return;
    // The flag is set on the argument itself, so the caller's Point stays marked as a control
    // point afterwards. No redraw happens here; the anchor added next triggers it.
    p.ctrl(true);
    pts[nbPts] = p.copie();
    nbPts++; 
  }

  /**
   * Ajoute un point de <i>contrôle</i> et le <i>point</i> suivant. Tous deux implantés à la suite du chemin.<br>
   * Ce point d'<i>ancrage</i> et de <i>contrôle</i> permettent de tracer une <i>courbe</i> (une portion de parabole) reliée au chemin.
   * 
   * @param ctrl
   *          le point de contrôle de la courbe (qui ne sera pas affiché).
   * @param p
   *          le point d'ancrage (qui lui sera affiché) de la courbe.
   */
  public void ajouteCourbe(Point ctrl, Point p) {
    // The order matters: figure() pairs each control point with the point right after it. If the
    // path fills up after the control point, the anchor is dropped and the trailing control point
    // is never drawn.
    ajouteCtrl(ctrl);
    ajoutePt(p);
  }

/**
 * Indique si un point particulier p est dans le chemin.
 * @param p
 *          le point que l'on recherche.
 * @return true si le point p est contenue dans le chemin, false sinon.
 */
  public boolean inclus(Point p) {
    int i;
    // Linear scan using Point.equals; it stops at the first match.
    for (i = 0; i != nbPts && !p.equals(pts[i]); i++);
    return (i != nbPts);
  }

  /**
   * Effectue une rotation du Chemin autour du point p.<br>
   * 
   * @param angle
   *          l'angle de la rotation.
   * @param p
   *          le point autour du quel s'effectue la rotation.
   */
  public void rotation(double angle, Point p) {
    for (int i = 0; i != nbPts; i++)
      pts[i].rotation(angle, p);
    dessine();
  }

  /**
   * Effectue une rotation du Chemin autour de son premier point.<br>
   * 
   * @param angle
   *          l'angle de la rotation.
   */
  public void rotation(double angle) {
    // On an empty path the pivot is null, but no point is rotated.
    this.rotation(angle, this.depart());

  }

  /**
   * Effectue une translation du Chemin.<br>
   * 
   * @param distanceH
   *          le déplacement horizontal du Chemin
   * @param distanceV
   *          le déplacement vertical du Chemin
   */
  public void translation(double distanceH, double distanceV) {
    for (int i = 0; i != nbPts; i++)
      pts[i].translation(distanceH, distanceV);
    dessine();
  }

  /**
   * Applique à chaque point du Chemin une homothétie du facteur indiqué en paramètre
   * 
   * @param facteur
   *          de l'étirement
   */
  public void homothetie(double facteur) {
    for (int i = 0; i != nbPts; i++)
      pts[i].homothetie(facteur);
    dessine();
  }

  /**
   * Repère le Chemin dans la fenêtre graphique à partir de son premier point
   * 
   * @param x
   *          abscisse du point final [0, largeur de la fenêtre graphique[
   * @param y
   *          ordonnée du point final [0, hauteur de la fenêtre graphique[
   */
  @Override
  public void place(double x, double y) {
    // Moves every point so that the first one lands on (x, y). For example, a first point at (10,
    // 20) and place(50, 50) shift the whole path by (40, 30). An empty path is left unchanged.
    if (nbPts>0) translation(x - this.pt(0).x(), y - this.pt(0).y());
  }

  /**
   * Retourne la description du Chemin.
   * 
   * @param indentation
   *          la chaine à ajouter en début de ligne : sert à gérer l'indentation des affichages.
   * @return la description du Chemin.
   */
  protected String description(String indentation) {
    String s = "     " + indentation + nbPts + " point(s).";
		for (int i = 0; i != nbPts; i++) {
      s = s + "\n" + indentation + "     p" + i + " : " + pts[i];
    }
    s = s + "\nangle : " + angle;
		return s;
	}

  /**
   * Affiche les caractéristiques du Chemin dans la console.
   */
  public void caracteristiques() {
    System.out.println(description(""));
  }

  /**
   * Transforme l'ensemble des points du chemin en un GeneralPath du package java.awt.geom.
   * Les points ordinaires sont reliés par des lignes, un point de contrôle et le point suivant forment une courbe quadratique.
   * 
   * @return la figure constituée de ces points.
   */
  @Override
  protected Shape figure() {
    GeneralPath path = new GeneralPath();
    if (nbPts > 0) {
      path.moveTo(pts[0].x(), pts[0].y());
      // Point 0 is always a moveTo, even when it is flagged as a control point.
      for (int i = 1; i != nbPts; i++) {
        if (!pts[i].ctrl())
          path.lineTo(pts[i].x(), pts[i].y());
        else if (i + 1 != nbPts)
          path.quadTo(pts[i].x(), pts[i].y(), pts[++i].x(), pts[i].y());
      }
    }
    // Closing adds a segment from the last point back to the first.
    if (ferme) path.closePath();
		return path;
  }
}
