/*
 * Ellipse figure defined by a centre, a width, a height and a rotation angle. Each mutator updates
 * its field and then calls dessine inherited from Figure, which asks the screen to redraw.
 * figure() rebuilds a closed Bézier outline from the current values each time it is called. The
 * centre passes through copie() both when stored and when returned.
 */
package svg;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class Ellipse extends Figure {
	private double  largeur;
	private double  hauteur;
        private Point   centre;
	private double  angle;
	
	// construction	
	protected Ellipse(String nom, Point centre, double largeur, double hauteur,
			  String couleurF, double alphaF, String couleurT, double alphaT, double angle)
	    {
	    super(nom,couleurF, alphaF, couleurT, alphaT, 1);
	    this.largeur = largeur;
	    this.hauteur = hauteur;
	    this.centre = centre.copie();
	    this.angle = angle;
	    // In mode 2 a new ellipse is not drawn until a later dessine.
	    if (Ecran.MODE!=2) {
	    	dessine();
	    }
	}
	
	public Ellipse(Point centre, double largeur, double hauteur)
	    {
	    this("Ellipse",centre, largeur, hauteur, "blanc", 0, "noir", 1, 0);
	}
	
	public Ellipse(double x, double y, double largeur, double hauteur)
	    {
	    this(new Point(x,y), largeur, hauteur);
	}
	
	public Ellipse(Point centre, double largeur, double hauteur,
										 String couleurF, double alphaF, String couleurT, double alphaT)
	    {
	    this("Ellipse", centre, largeur, hauteur, couleurF, alphaF, couleurT, alphaT, 0);
	}	
	
	public Ellipse(double x, double y, double largeur, double hauteur,
										 String couleurF, double alphaF, String couleurT, double alphaT)
	    {
	    this(new Point(x,y), largeur, hauteur, couleurF, alphaF, couleurT, alphaT);
	}	
	
	/**
	 * Default ellipse centred at (50,50), 50 wide and 15 high.
	 */
	public Ellipse()
	    {
	    this(new Point(50.0,50.0), 50, 15);
	}
	
	/**
	 * The copy takes the name "Ellipse" and the source's colours and angle, then copies the
	 * outline thickness.
	 */
	public Ellipse(Ellipse ellipse) {
	    this("Ellipse", ellipse.centre(), ellipse.largeur(), ellipse.hauteur(), 
		 ellipse.couleurF(), ellipse.alphaF(), 
		 ellipse.couleurT(), ellipse.alphaT(), ellipse.angle());
	    epaisseurT(ellipse.epaisseurT());
	}
	
	public Ellipse copie() {
	    return new Ellipse(this);
	}
	
        public Point centre() 
	    {
		return centre.copie();
	    }
	
	public double largeur()
	    {
		return largeur;
	    }
	
	public double hauteur()
	    {
		return hauteur;
	    }
	
	public double angle()
	    {
		return angle;
	    }
		
	// Mutateurs
	public void angle(double a)
	    {
		angle = a;
		dessine();
	    }
	
	public void centre(Point centre)
	    {
		this.centre = centre.copie();
		dessine();
	    }
	
	public void largeur(double largeur)
	    {
		this.largeur = largeur;
		dessine();
	    }
	
	public void hauteur(double hauteur)
	    {
		this.hauteur = hauteur;
		dessine();
	    }
	
	// operation
	public void translation(double distanceH, double distanceV)
	    {	
		centre.translation(distanceH, distanceV);
		dessine();
	    }
	
	/**
	 * Moves the centre around the given point and adds the same angle, so the ellipse keeps its
	 * orientation relative to the orbit.
	 */
	public void rotation(double angle, Point centre)
	    {
		this.centre.rotation(angle, centre);
		this.angle += angle;
		dessine();
	    }
	
	public void rotation(double angle)
	    {	
	        this.angle += angle;
		dessine();
	    }
	
	/**
	 * Width and height are scaled, e.g. factor 2 turns 50x15 into 100x30; the centre is
	 * transformed by Point.homothetie.
	 */
	public void homothetie(double facteur)
	    {	
		largeur = facteur*largeur;
		hauteur = facteur*hauteur;
		centre.homothetie(facteur);
		dessine();
	    }

	public void place(double x, double y) {
		centre.place(x,y);
		dessine();
	}
	
	// affichage
        protected String description(String indentation)
	{
	    String s = "";
	    s+= indentation+"- private double largeur \t= "+largeur();
	    s+= "\n"+indentation+"- private double hauteur \t= "+hauteur();
	    s+= "\n"+indentation+"- private double angle \t= "+angle();
	    s+= "\n"+indentation+"- private Point centre \t= "+centre();
	    return s;
	}
	
	/**
	 * Builds four extreme points at ±largeur/2 and ±hauteur/2 around the centre, with control
	 * points offset by dx = 2*largeur/7 and dy = 2*hauteur/7. For the default 50x15 at (50,50), dx
	 * ≈ 14.29 and dy ≈ 4.29, giving p0 (25,50), p1 (25,45.71), p2 (35.71,42.5) and p3 (50,42.5).
	 * Each curveTo joins one extreme to the next.
	 */
	protected Shape figure() {
		// approximation de l'ellipse par 4 courbes de Bezier
		// construites sur 12 points tournes autour du centre
	    
		double dx = 2*largeur/7;
		double dy = 2*hauteur/7;
		
		Point p0 = new Point(centre().x()-largeur/2,centre().y());
		Point p1 = new Point(centre().x()-largeur/2,centre().y()-dy);
		Point p2 = new Point(centre().x()-dx,centre().y()-hauteur/2);
		Point p3 = new Point(centre().x(),centre().y()-hauteur/2);
		Point p4 = new Point(centre().x()+dx,centre().y()-hauteur/2);
		Point p5 = new Point(centre().x()+largeur/2,centre().y()-dy);
		Point p6 = new Point(centre().x()+largeur/2,centre().y());
		Point p7 = new Point(centre().x()+largeur/2,centre().y()+dy);
		Point p8 = new Point(centre().x()+dx,centre().y()+hauteur/2);
		Point p9 = new Point(centre().x(),centre().y()+hauteur/2);
		Point p10 = new Point(centre().x()-dx,centre().y()+hauteur/2);
		Point p11 = new Point(centre().x()-largeur/2,centre().y()+dy);
		
		// The points are rotated in place about the stored centre field, not a copy, so the
		// outline follows angle.
		p0.rotation(angle, centre);
		p1.rotation(angle, centre);
		p2.rotation(angle, centre);
		p3.rotation(angle, centre);
		p4.rotation(angle, centre);
		p5.rotation(angle, centre);
		p6.rotation(angle, centre);
		p7.rotation(angle, centre);
		p8.rotation(angle, centre);
		p9.rotation(angle, centre);
		p10.rotation(angle, centre);
		p11.rotation(angle, centre);
		
		GeneralPath path = new GeneralPath();

		path.moveTo(p0.x(),p0.y());
		path.curveTo(p1.x(),p1.y(),
					 p2.x(),p2.y(),
					 p3.x(),p3.y());
		path.curveTo(p4.x(),p4.y(),
					 p5.x(),p5.y(),
					 p6.x(),p6.y());
		path.curveTo(p7.x(),p7.y(),
					 p8.x(),p8.y(),
					 p9.x(),p9.y());
		path.curveTo(p10.x(),p10.y(),
					 p11.x(),p11.y(),
					 p0.x(),p0.y());
		path.closePath();
		
		return path;
	}
}
