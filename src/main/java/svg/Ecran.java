/*
 * Keeps one drawing window that holds an ordered list of drawn objects, each with a shape or text
 * description, and repaints them all onto an off-screen image. It also forwards keyboard and mouse
 * events to subscribed objects. Figures call dessine, ecrire or erase to record how they look, and
 * each call rebuilds the whole image through redessine unless MODE or an open group holds it back.
 * Subscribers that descend from svg.Figure receive Figure callbacks, Abonne instances get direct
 * calls, and any other object is reached by reflection through named methods such as
 * clicSouris(Point). Every instance shares the state of the static ecranUnique, so a second
 * construction reuses the first window.
 */
package svg;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Ecran extends JFrame implements KeyListener,MouseListener, MouseMotionListener {
    private static final int LARGEUR = 500;
    private static final int	HAUTEUR = 500;

    /**
     * Modes 1 and 2 redraw after each change unless Groupe.groupeOuvert is set, mode 3 always
     * redraws and then sleeps PAUSE milliseconds, and mode 0 (or any other value) never redraws
     * from dessine, ecrire or erase.
     */
    public static int MODE = 1;
    // 0 : On ne dessine pas les figures
    // 1 : On dessine les figure prêtes
    // 2 : dessin des figures sans affichage
    // 3 : dessin des figures en temps réel

    public static int PAUSE = 500;
    // temps de pause entre 2 dessins
    public static Ecran ecranUnique = null;

    private JFrame frame;
    private CanvasPane canvas;
    private Graphics2D graphic;
    private Color backgroundColour;
    /**
     * Off-screen image that redessine paints into and CanvasPane copies to the screen.
     */
    Image canvasImage;
    /**
     * Drawing order shared by figures and text reference objects, where later entries are painted
     * over earlier ones; CopyOnWriteArrayList lets redessine iterate a snapshot while events add
     * or remove entries.
     */
    private List objects;
    /**
     * Maps each figure to its ShapeDescription, while textes maps each text reference object to
     * its TextDescription.
     */
    private HashMap shapes;
    private HashMap textes;

    private int hauteur;
    private int largeur;

    /**
     * Event subscribers in subscription order; most signale methods walk it from last to first, so
     * the newest subscriber is notified first.
     */
    private List abonnes;
    private List selection;

    /**
     * Key code of the last keyPressed, static so every instance reads the same value.
     */
    public static int toucheAppuyee;

    public static Ecran getEcran() {
        return getEcran("",LARGEUR,HAUTEUR);
    }

    public static Ecran getEcran(int largeur, int hauteur) {
        return getEcran("",largeur,hauteur);
    }

    /**
     * Only the first call creates the window; later calls ignore titre and the sizes and return
     * the same window, made visible again.
     */
    public static Ecran getEcran(String titre, int largeur, int hauteur) {
        if (ecranUnique==null) {
            ecranUnique = new Ecran(titre,largeur,hauteur, Color.white);
        }
        ecranUnique.setVisible(true);
        return ecranUnique;		
    }

    public Ecran() {
        this("",LARGEUR,HAUTEUR);
    }

    public Ecran(String titre, int largeur, int hauteur) {
        this(titre,largeur,hauteur, Color.white);
    }

    /**
     * When a window already exists, this instance takes over that window's state through
     * copieDEcran instead of opening a second frame. The visible frame is the inner frame field,
     * not this JFrame itself.
     */
    private Ecran(String titre, int largeur, int hauteur, Color couleurFond) {  
        if (ecranUnique!=null) {
            copieDEcran(this,ecranUnique);
        }
        else {
            this.hauteur = hauteur;
            this.largeur = largeur;

            frame = new JFrame();
            canvas = new CanvasPane();
            frame.setContentPane(canvas);
            frame.setTitle(titre);
            canvas.setPreferredSize(new Dimension(largeur, hauteur));
            backgroundColour = couleurFond;      
            // pack gives the canvas its preferred size, which setVisible reads to size the
            // off-screen image.
            frame.pack();

            objects = new CopyOnWriteArrayList();
            shapes = new HashMap();
            textes = new HashMap();
            abonnes = new CopyOnWriteArrayList();
            selection = new CopyOnWriteArrayList();

            // Listeners go on the inner frame, so events come only from that window.
            frame.addKeyListener(this);
            frame.addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent e) {
                    requestFocus();
                }
                public void windowClosing(WindowEvent e) {
                    // Closing the window ends the whole JVM.
                    System.exit(0);
                }

            });
            frame.addMouseListener(this);
            frame.addMouseMotionListener(this);

            // The singleton is recorded before setVisible creates the graphics context.
            ecranUnique = this;
            this.setVisible(true);
        }
    }

    /**
     * Copies references rather than contents, so both instances then mutate the same lists, maps
     * and image.
     */
    private void copieDEcran(Ecran ecr1, Ecran ecr2) {
        if ( (ecr1!=null) && (ecr2!=null) ) {
            ecr1.frame = ecr2.frame;
            ecr1.canvas = ecr2.canvas;
            ecr1.graphic = ecr2.graphic;
            ecr1.backgroundColour = ecr2.backgroundColour;
            ecr1.canvasImage = ecr2.canvasImage;
            ecr1.objects = ecr2.objects;
            ecr1.shapes = ecr2.shapes;
            ecr1.textes = ecr2.textes;
            ecr1.hauteur = ecr2.hauteur;
            ecr1.largeur = ecr2.largeur;
            ecr1.abonnes = ecr2.abonnes;
            ecr1.selection = ecr2.selection;
        }
    }

    /**
     * Blocks the calling thread for t milliseconds; an interruption is swallowed by wait.
     */
    public static void pause(int t) {
        wait(t);
    }

    public boolean selectionne(Figure f) {
        return selection.contains(f);
    }

    /**
     * No duplicate check is made: adding the same figure twice stores it twice, and supSelect
     * removes only the first occurrence.
     */
    public void ajouteSelect(Figure f) {
        f.selectionne(true);
        selection.add(f);
    }

    /**
     * Each figure is unmarked before the list is emptied, so none keeps its selected flag.
     */
    public void videSelect() {
        Iterator it = selection.iterator();
        while (it.hasNext()) {
            ((Figure) it.next()).selectionne(false);
        }
        selection.clear();
    }
    public void supSelect(Figure f) {
        f.selectionne(false);
        selection.remove(f);
    }

    public void remplaceSelect(Figure f) {
        videSelect();
        ajouteSelect(f);
    }

    /**
     * obj must implement both listener interfaces; if it lacks MouseMotionListener, the cast
     * throws after the mouse listener has already been added.
     */
    public void abonneSouris(Object obj) {
        frame.addMouseListener((MouseListener) obj);
        frame.addMouseMotionListener((MouseMotionListener) obj);
    }

    /**
     * Any object is accepted, and how it is notified depends on its type when each event arrives.
     */
    public void abonne(Object obj) {
        abonnes.add(obj);
    }

    public void keyPressed(KeyEvent evt){
        toucheAppuyee = evt.getKeyCode();
        signaleKeyPressed(evt);
    }

    public int toucheAppuyee() {
        return toucheAppuyee;
    }

    public void keyReleased(KeyEvent evt) {}
    /**
     * Only letters and digits reach Abonne.toucheAppuyee, in subscription order; other keys are
     * reported through keyPressed only.
     */
    public void keyTyped(KeyEvent evt) {
        if (Character.isLetterOrDigit(evt.getKeyChar())) {
            Iterator i = abonnes.iterator();
            while (i.hasNext()) {
                Object obj = i.next();
                if (obj instanceof Abonne)
                    ((Abonne) obj).toucheAppuyee(evt.getKeyChar());
            }
        }
    }

    // mouse listener

    private void signaleMouseClicked(MouseEvent e) {
        boolean encore = true;

        // Walks forward. A figure gets the click only if the point, shifted by (-8,-30), lies
        // inside its shape, e.g. an event at (108,130) tests (100,100). Other subscribers get
        // clicSouris with the shifted Point and, if Abonne, mouseClicked with the raw event.
        ListIterator i = abonnes.listIterator();
        while (i.hasNext()) {
            Object obj = i.next();
            if (descendDe("svg.Figure",obj.getClass())) {
                if (((Figure) obj).figure().contains(e.getX() - 8, e.getY() - 30)) {
                    encore = false;
                    ((Figure) obj).mouseClicked(e);
                }
            } else {
                lanceMethode(obj,"clicSouris",new Point(e.getX() - 8, e.getY() - 30));
                if (obj instanceof Abonne)
                    ((Abonne) obj).mouseClicked(e);
            }
        }
    }

    /**
     * Climbs the superclass chain comparing class names; null or java.lang.Object yields false,
     * and interfaces are not considered.
     */
    private boolean descendDe(String nomClasse, Class classe) {
        if (classe==null || classe.getName().equals("java.lang.Object"))
            return false;
        if (classe.getName().equals(nomClasse))
            return true;
        else 
            return descendDe(nomClasse, classe.getSuperclass());
    }

    public void mouseClicked(MouseEvent e) {
        signaleMouseClicked(e);
    }

    public void mousePressed(MouseEvent e){
        signaleMousePressed(e);
    }

    private void signaleKeyPressed(KeyEvent e) {
        // Walks from the newest subscriber back. appuiTouche must declare an Integer parameter,
        // because getMethod matches Integer.class exactly and a method taking int is not found.
        ListIterator i = abonnes.listIterator(abonnes.size());
        while (i.hasPrevious()) {
            lanceMethode(i.previous(),
                "appuiTouche", e.getKeyCode());	
        }
    }

    /**
     * Figures react only while selected; other subscribers get appuiSouris, and
     * Abonne.sourisAppuyee fires only for the left button.
     */
    private void signaleMousePressed(MouseEvent e) {
        ListIterator i = abonnes.listIterator(abonnes.size());
        while (i.hasPrevious()) {
            Object obj = i.previous();
            if (descendDe("svg.Figure",obj.getClass())) {
                if (((Figure) obj).selectionne()) {
                    ((Figure) obj).mousePressed(e);
                }
            } else {
                lanceMethode(obj,
                    "appuiSouris", new Point(e.getX() - 8, e.getY() - 30));
                if (obj instanceof Abonne && e.getButton() == MouseEvent.BUTTON1)
                    ((Abonne) obj).sourisAppuyee(e.getX() - 8, e.getY() - 30);
            }
        }
    }

    public void mouseReleased(MouseEvent e){  
        signaleMouseReleased(e);
    }

    /**
     * Each figure subscriber stores the raw release position in Figure.mouseX and Figure.mouseY,
     * whether or not it is selected.
     */
    private void signaleMouseReleased(MouseEvent e) {
        ListIterator i = abonnes.listIterator(abonnes.size());
        while (i.hasPrevious()) {
            Object obj = i.previous();
            if (descendDe("svg.Figure",obj.getClass())) {
                Figure fig = (Figure) obj;
                if (fig.selectionne()) {
                    fig.mouseReleased(e);
                }
                Figure.mouseX = e.getX();
                Figure.mouseY = e.getY();
            } else {
                lanceMethode(obj,
                    "relacheSouris", new Point(
                        e.getX() - 8, e.getY() - 30));
            }
        }
    }

    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    // mouse motion listener

    public void mouseDragged(MouseEvent e) {
        signaleMouseDragged(e);
    }

    /**
     * The raw position is stored only after all subscribers are notified, so a selected figure
     * still sees the previous position in Figure.mouseX and Figure.mouseY during its mouseDragged.
     */
    private void signaleMouseDragged(MouseEvent e){
        ListIterator i = abonnes.listIterator(abonnes.size());
        while (i.hasPrevious()) {
            Object obj = i.previous();
            if (descendDe("svg.Figure",obj.getClass())) {
                Figure fig = (Figure) obj;
                if (fig.selectionne()) {
                    fig.mouseDragged(e);
                }
            } else {
                lanceMethode(obj,
                    "tireSouris", new Point(e.getX() - 8, e.getY() - 30));
            }
        }
        Figure.mouseX = e.getX();
        Figure.mouseY = e.getY();
    }

    public void mouseMoved(MouseEvent e) {
        signaleMouseMoved(e);
    }

    /**
     * Walks forward. Every figure gets mouseMoved whether or not it is selected, while other
     * subscribers get bougeSouris(Point), sourisBouge(Integer,Integer) and, if Abonne, mouseMoved.
     */
    private void signaleMouseMoved(MouseEvent e){
        Iterator i = abonnes.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            if (descendDe("svg.Figure",obj.getClass())) {
                ((Figure) obj).mouseMoved(e);
            } else {
                lanceMethode(obj,
                    "bougeSouris", new Point(e.getX() - 8, e.getY() - 30));
                lanceMethode(obj, "sourisBouge", e.getX() - 8, e.getY() - 30);
                if (obj instanceof Abonne)
                    ((Abonne) obj).mouseMoved(e);
            }
        }
    }

    /**
     * The int is boxed, so the target method must declare an Integer parameter.
     */
    private static void lanceMethode(Object obj, String methode, int valeur) {
        Class[] cArg = new Class[1];
        Object[] args = new Object[1]; 
        cArg[0] = Integer.class;
        args[0] = valeur;
        lanceMethode(obj,methode,cArg,args);
    }

    private static void lanceMethode(Object obj, String methode, Point valeur) {
        Class[] cArg = new Class[1];
        Object[] args = new Object[1]; 
        cArg[0] = Point.class;
        args[0] = valeur;
        lanceMethode(obj,methode,cArg,args);
    }

    private static void lanceMethode(Object obj, String methode, int valeurX, int valeurY) {
        Class[] cArg = new Class[2];
        Object[] args = new Object[2]; 
        cArg[0] = Integer.class;
        cArg[1] = Integer.class;
        args[0] = valeurX;
        args[1] = valeurY;
        lanceMethode(obj,methode,cArg,args);
    }

    /**
     * getMethod finds only public methods, inherited ones included. A missing method is silently
     * ignored, and failed invocations are printed, not rethrown; an exception thrown by the target
     * arrives wrapped in InvocationTargetException.
     */
    private static void lanceMethode(Object obj, String methode, Class[] cArg, Object[] args) {
        try {
            Class c = obj.getClass();
            Method method = c.getMethod(methode,cArg);
            try {
                method.invoke(obj,args);
            } catch (IllegalArgumentException e) {
                System.out.println(e.toString());
            } catch (IllegalAccessException e) {
                System.out.println(e.toString());
            } catch (InvocationTargetException e) {
                System.out.println(e.toString());
            }
        } catch (NoSuchMethodException e) {}
    }

    public int largeur() {
        return largeur;
    }

    public int hauteur() {
        return hauteur;
    }

    private boolean occupe(double x, double y) {
        Iterator i = objects.iterator();
        while (i.hasNext()) {
            if (((ShapeDescription) shapes.get(i.next())).contient(x,y))
                return true;
        }
        return false;
    }

    /**
     * The off-screen image is created on the first call only, sized to the canvas at that moment
     * and filled with the background; later calls just show or hide the inner frame.
     */
    public void setVisible(boolean visible) {
        if(graphic == null) {
            Dimension size = canvas.getSize();
            canvasImage = canvas.createImage(size.width, size.height);
            graphic = (Graphics2D)canvasImage.getGraphics();
            graphic.setColor(backgroundColour);
            graphic.fillRect(0, 0, size.width, size.height);
            graphic.setColor(Color.black);
        }
        frame.setVisible(visible);
    }

    /**
     * A new figure is appended on top, while one already listed keeps its stacking position and
     * only has its description replaced.
     */
    protected void dessine(Figure fig, String colorF, double alphaF, String colorT, double alphaT, Shape shape, double ep, boolean selected) {
        int idx = objects.indexOf(fig);
        if (idx==-1) {
            objects.add(fig);	
        } else {
            objects.set(idx,fig);
        }
        shapes.put(fig, new ShapeDescription(shape, colorF, alphaF, colorT, alphaT, ep, selected));
        // && binds before ||, so mode 3 redraws even while a group is open.
        if (((MODE==1) || (MODE==2)) && !Groupe.groupeOuvert || (MODE==3)) {
            redessine();
            if (MODE==3) {
                wait(PAUSE);
            }
        }
    }

    protected void ecrire(Object referenceObject, String texte, String police,
        int style, int taille, String couleur, double alpha, int posX, int posY) {
        // Removing then re-adding moves the text to the end, so each rewrite brings it to the
        // front, unlike dessine.
        objects.remove(referenceObject);
        objects.add(referenceObject);
        textes.put(referenceObject,
            new TextDescription(texte,police,style,taille,couleur,alpha, posX,posY));
        if (((MODE==1) || (MODE==2)) && !Groupe.groupeOuvert || (MODE==3)) {
            redessine();
            if (MODE==3) {
                wait(PAUSE);
            }
        }
    }

    /**
     * Only shapes is cleaned; a text's entry stays in textes but is no longer drawn once it leaves
     * objects.
     */
    protected void erase(Object referenceObject) {
        objects.remove(referenceObject);
        shapes.remove(referenceObject);
        if (((MODE==1) || (MODE==2)) && !Groupe.groupeOuvert || (MODE==3)) {
            redessine();
        }
    }

    /**
     * Does nothing if no window was ever created.
     */
    public static void vider() {
        if (ecranUnique!=null)
            ecranUnique.toutVider();
    }

    private void toutVider() {
        objects.clear();
        shapes.clear();
        textes.clear();
        redessine();
    }

    /**
     * Maps French colour names to AWT colours. An unknown name gives a fully transparent colour
     * whatever alpha was passed, and alpha in 0..1 is scaled to 0..255. A value outside that range
     * makes the Color constructor throw IllegalArgumentException, and a null name throws
     * NullPointerException.
     */
    void setContextColor(String colorString, double alpha) {
        Color couleur;

        if (colorString.equals("rouge")) {
            couleur =  Color.red;
        }
        else
        if (colorString.equals("noir")) {
            couleur =	Color.black;
        }
        else
        if (colorString.equals("bleu")) {
            couleur =  Color.blue;
        } 
        else
        if (colorString.equals("jaune")) {
            couleur =  Color.yellow;
        } 
        else
        if (colorString.equals("vert")) {
            couleur =  Color.green;
        } 
        else
        if (colorString.equals("magenta")) {
            couleur =  Color.magenta;
        }
        else
        if (colorString.equals("cyan")) {
            couleur =  Color.cyan;
        }
        else
        if (colorString.equals("orange")) {
            couleur =  Color.orange;
        }
        else
        if (colorString.equals("gris")) {
            couleur =  Color.gray;
        }
        else
        if (colorString.equals("blanc")) {
            couleur =  Color.white;
        }
        else {
            couleur = new Color(0,0,0,0);
            alpha = 0;

        }
        // Example: "rouge" with alpha 0.5 gives (255,0,0,127), since 255*0.5 = 127.5 truncates to
        // 127.
        couleur = new Color(couleur.getRed(),couleur.getGreen(),
            couleur.getBlue(),(int)(255 * alpha));
        graphic.setColor(couleur);
    }

    /**
     * Copies the whole off-screen image, which already includes the background, onto the panel.
     */
    private class CanvasPane extends JPanel {
        public void paint(Graphics g) {
            g.drawImage(canvasImage, 0, 0, null);
        }
    }

    /**
     * Snapshot of a figure's shape and colours taken at the time of its dessine call.
     */
    private class ShapeDescription {
        private Shape shape;
        private String colorFond;
        private double alphaFond;
        private String colorTrait;
        private double alphaTrait;
        private double epaisseur;
        private boolean selected;
        public ShapeDescription(Shape shape, String colorF, 
            double alphaF, String colorT, double alphaT, 
            double ep, boolean select) {
            this.shape = shape;
            colorFond = colorF;
            alphaFond	= alphaF;
            colorTrait = colorT;
            alphaTrait = alphaT;
            epaisseur = ep;
            selected = select;
        }
        public boolean contient(double x, double y){
            return shape.contains(x,y);
        }
        /**
         * Fills first, then outlines. A selected figure gets a 1-pixel dashed outline (3 on, 3
         * off) instead of its own thickness, and the chosen stroke stays set on graphic
         * afterwards.
         */
        public void dessine(Graphics2D graphic) {
            setContextColor(colorFond,alphaFond);
            graphic.fill(shape);
            setContextColor(colorTrait,alphaTrait);
            Stroke dashedStroke = new BasicStroke(1,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_ROUND, 2, 
                new float[] {3,3}, 0);
            Stroke solidStroke = new BasicStroke((float) epaisseur,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,10);
            if (selected) {
                graphic.setStroke(dashedStroke);
            }
            else {
                graphic.setStroke(solidStroke);
            }
            graphic.draw(shape);
        }
    }

    private class TextDescription {

        private String texte;
        private String police;
        private int style;
        private int taille;
        private String couleur;
        private double alpha;
        private int posX;
        private int posY;

        public TextDescription(String texte, String police,
            int style, int taille, String couleur, 
            double alpha, int posX, int posY) {
            this.texte = texte;
            this.police = police;
            this.style = style;
            this.taille = taille;
            this.couleur = couleur;
            this.alpha = alpha;
            this.posX = posX;
            this.posY = posY;
        }

        /**
         * A new Font is built on each call from the stored name, style and size.
         */
        public void ecrire(Graphics2D graphic) {
            Font fonte;
            fonte = new Font(police,style,taille);
            graphic.setFont(fonte);
            setContextColor(couleur,alpha);
            graphic.drawString(texte,posX,posY);

        }	

    }	

    protected static void redessiner() {
        if (ecranUnique!=null)
            ecranUnique.redessine();
    }

    /**
     * Clears the image to the background, then paints every object in list order; objects whose
     * class name contains "Texte" are looked up in textes, all others in shapes. A
     * NullPointerException, e.g. before graphic exists, ends the pass silently and leaves later
     * objects undrawn for that pass.
     */
    private void redessine() {
        try {
            erase();
            Iterator i = objects.iterator();
            while (i.hasNext()) {
                Object o = i.next();
                if (o.getClass().getName().indexOf("Texte")!=-1) {
                    ((TextDescription) textes.get(o)).ecrire(graphic);
                }
                else {
                    ((ShapeDescription) shapes.get(o)).dessine(graphic);
                }
            }
            canvas.repaint();
        }
        catch (NullPointerException e) {}
    }

    private void erase() {
        try {
            // The current colour is restored after clearing so that the fill does not change it.
            Color original = graphic.getColor();
            graphic.setColor(backgroundColour);
            Dimension size = canvas.getSize();
            graphic.fill(new java.awt.Rectangle(0, 0, size.width, size.height));
            graphic.setColor(original);
        }
        catch (NullPointerException e) {}
    }

    /**
     * Any exception, interruption included, is ignored.
     */
    private static void wait(int milliseconds){
        try {
            Thread.sleep(milliseconds);
        }
        catch (Exception e) {}
    }

    /**
     * Math.random is in [0,1), so for min >= 0 the truncated result runs from min to max-1; e.g.
     * min 10 and max 20 give 10..19.
     */
    public static int tirageAleatoire(int min, int max) {
        return (int) ((max - min) * Math.random() + min);
    }

}
