/*
 * Base of every drawable shape. It stores fill and stroke colour with their opacities, stroke
 * width, visibility and selection state, and passes the geometry from the subclass's figure() to
 * the screen singleton Ecran for drawing. The setters shown here each end in dessine(), so a
 * change appears at once on a visible figure. A visible figure subscribes itself to the screen
 * when it is built. The mouse listener methods hit-test the pointer against figure() to drive
 * selection, dragging and enter/exit tracking, and dump() uses reflection to print the members of
 * the runtime class up to Figure.
 */
package svg;

import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class Figure extends Thread implements Groupable, 
                                                       MouseListener, MouseMotionListener {


    /**
     * Form-feed character placed at the start of each dump, and printed alone when a click drops
     * the selection while afficheInfo is set.
     */
    private static final char cls = '\f';
    /**
     * Shared counter behind id(); because it pre-increments, the first figure gets id 1 and no id
     * repeats within a run.
     */
    private static int numId = 0;
    private static int id() { return ++numId; }


    private String nom;
    protected String couleurF;
    protected double alphaF;
    protected String couleurT;
    protected double alphaT;
    protected double epaisseurT;
    private boolean visible;


    /**
     * Number taken from id() and shown in brackets by toString, so figures with the same name can
     * be told apart.
     */
    private int id;

    /**
     * Passed to Ecran.dessine on each draw.
     */
    private boolean selected = false;

    /**
     * Enclosing group, set through groupe(Groupe) when Groupe.ajoute adds this figure; null for a
     * figure outside any group.
     */
    private Groupe groupe = null;
    /**
     * When true, selecting the figure by a click prints its public members with dump(true).
     */
    private boolean afficheInfo = false;
           
    /**
     * Switches read by the mouse handlers: selectionnable or multiSelectionnable enable click
     * selection and deplacable enables dragging; cliquable is exposed to subclasses through
     * cliquable(), and survolable is only stored.
     */
    private boolean selectionnable = false;
    private boolean multiSelectionnable = false;
    private boolean cliquable = false;
    private boolean deplacable = false;
    private boolean survolable = false;
    

    
                    
    /**
     * Stores the styling, takes the next id and works out visibility from the screen mode before
     * anything is drawn; ep is the stroke width.
     */
    protected Figure(String nom,
                     String couleurF, double alphaF,
                     String couleurT, double alphaT, double ep) {
        
        this.nom = nom;
        this.id = Figure.id();
        
        this.couleurF = couleurF;
        this.alphaF = alphaF;
        
        this.couleurT = couleurT;
        this.alphaT = alphaT;

        this.epaisseurT = ep;

        // A figure built while Ecran.MODE is 0 starts hidden; any other mode makes it visible.
        this.visible = Ecran.MODE != 0;
    
        Ecran ecran = Ecran.getEcran();

        // Subscribes to the screen only when the figure is visible and its runtime class name
        // differs from the plain string Groupe; a hidden figure can be subscribed later with
        // abonne().
        if (! this.getClass().getName().equals("Groupe") && (this.visible == true))
            ecran.abonne(this);

    }

    public void abonne(){
        Ecran ecran = Ecran.getEcran();
        ecran.abonne(this);
    }

    
    protected Figure(String nom) {
        // Defaults: a white fill at alpha 0, so fully transparent, and an opaque black stroke of
        // width 1.
        this(nom, "blanc", 0, "noir", 1, 1);
    }



    
    
    public abstract Figure copie();

    
    
    public String couleurF() { return couleurF; }

    public double alphaF() { return alphaF; }

    public double alphaT() { return alphaT; }
   
    public String couleurT() { return couleurT; }
 
    public double epaisseurT() { return epaisseurT; }

    /**
     * The setters in this class write the value and then call dessine(), so a visible figure is
     * updated on screen immediately.
     */
    public void epaisseurT(double e) {
        epaisseurT = e;
        dessine();
    }

    public String nom() { return nom; }
 
    public boolean visible() { return visible; }

    public void visible(boolean b) { visible = b; dessine(); }
    
    
    /**
     * Replaces both colours and the visibility in one step, so the figure is redrawn once instead
     * of once per property; the stroke width is left unchanged.
     */
    protected void change(String couleurF, double alphaF, 
                          String couleurT, double alphaT, boolean visible) {
        this.couleurF = couleurF;
        this.alphaF = alphaF;

        this.alphaT = alphaT;
        this.couleurT = couleurT;

        this.visible = visible;
        dessine();
    }
    
    public  void couleurF(String couleurF, double alphaF) {        
        this.couleurF = couleurF;
        this.alphaF = alphaF;
        dessine();
    }

    public void couleurT(String couleurT, double alphaT)
    {
        this.couleurT = couleurT;
        this.alphaT = alphaT;
        dessine();
    }
    
 
   
    /**
     * Each call shifts the figure by exactly 20 units along one axis, through the subclass's
     * translation.
     */
    public void aDroite() { translation(20, 0); }
    public void aGauche() { translation(-20, 0); }
    public void enHaut() { translation(0, -20); }
    public void enBas() { translation(0, 20); }

    /**
     * Splits the move into steps of at most one unit along the longer axis, and makes a separate
     * translation call for each step.
     */
    public void bouge(double distanceX, double distanceY)
        { 
          // The step count is the larger distance, truncated. For (10.5, 3) that gives 10 steps of
          // (1.05, 0.3), which add up to the full distance. If both distances are below 1 in size,
          // the count is 0, the loop does not run and the figure stays where it is.
          int nbEtapes = (int) Math.max(Math.abs(distanceX), Math.abs(distanceY));
          double deltaX = distanceX / nbEtapes;
          double deltaY = distanceY / nbEtapes;
          for (double i=0; i < nbEtapes; i++)
                translation(deltaX, deltaY);
        }

    
             
    public void montre() { visible = true; dessine(); }
    /**
     * Erases the figure from the screen before clearing visible, so no redraw follows; montre()
     * reverses this by setting visible and then drawing.
     */
    public void cache() {
        this.supprime();
        this.visible = false; 
    }

    /**
     * The shape is built from the subclass geometry even when the figure is hidden, but only a
     * visible figure is sent to the screen together with its styling and selection flag.
     */
    public void dessine() {
        Shape figure = this.figure();
        if (visible) {
            Ecran ecran = Ecran.getEcran();
            ecran.dessine(this, couleurF, alphaF, couleurT, alphaT, figure,
                          epaisseurT,selected);               
        }
    }
    public void supprime() {
        Ecran ecran = Ecran.getEcran();
        ecran.erase(this);
    }
    /**
     * Removes the figure from the screen when the garbage collector finalizes it.
     */
    protected void finalize() throws Throwable {
        this.supprime();
    }
    
    
    protected abstract Shape figure();
    
    /**
     * Subclass text appended by toString(String) after the common properties; it receives the same
     * indentation.
     */
    protected abstract String description(String indentation);
    
    
    /**
     * Builds a framed block headed by the name and id, then visibility, fill, stroke and the
     * subclass description. Each line starts with indentation, which Groupe uses to nest its
     * members.
     */
    public String toString(String indentation) {
        String s = indentation + "_____________________________\n";
        s = s + indentation + "====== " + nom + " [" + id + "] ======\n";
        s = s + indentation + "-----------------------------\n";
        s = s + indentation + "Proprietes :\n";
        s = s + indentation + (visible == true ? "   visible" : "   caché") +"\n";
        s = s + indentation + "   fond : " + couleurF + " " + alphaF +"\n";
        s = s + indentation + "   trait : " + couleurT + " " + alphaT + ", d'epaisseur "+epaisseurT+"\n";
        s = s + indentation + description(indentation) +"\n";
        
        return s;
    }
    
    public void infos() { System.out.println(this); }
    

    public String toString() {
        return this.toString(""); }
        
    
       
    public abstract void translation(double dx, double dy);
    
    public abstract void rotation(double angle, Point autour);

    public abstract void rotation(double angle);

    public abstract void homothetie(double rapport);

    public abstract void place(double x, double y);

    
    
    /**
     * Characters that end a qualified name inside the text of a reflective Constructor, Field or
     * Method.
     */
    private boolean estSeparateur(char c) {

        return  ((c == ' ')  ||
                 (c == '(')  ||
                 (c == ')') ||
                 (c == ',')  );
    }
 /**
  * Returns a copy of s with each space turned into a tab.
  */
 private String remplaceSpace(String s) {

        String r = "";
        for (int i=0; i!=s.length(); i++)
                 if (s.charAt(i)==' ') r = r + '\t';
            else                 r = r + s.charAt(i);
        return r;

    }

    // Retire les prefixes qualifies (paquetages, classes) devant chaque nom
    private String supAvtPt(String s) {
    
        String r = "";
        // Scans from right to left, copying characters up to a dot, then skipping the qualifier
        // back to the next separator, which is kept. Traced on public svg.P(double,svg.Q), it
        // yields public P(double,Q). Text with no dot comes back unchanged.
        for (int i=s.length()-1; i>=0; ) {
            while ((i>=0) && (s.charAt(i) != '.')) {
                r=s.charAt(i)+r;
                i--;
            }
            while ((i>=0) && !estSeparateur(s.charAt(i))) {
                i--;
            }
        }
        return r;
    }


    public void dump() { dump(true); }
    
    /**
     * Prints three sections (constructors, fields, methods), with names shortened by supAvtPt,
     * duplicates removed and entries sorted; publique limits each section to public members. A
     * ClassNotFoundException is reported on standard error, and the rest of the sections in that
     * try block are skipped.
     */
    public void dump(boolean publique) {
        Object obj = this;
        Class classe = obj.getClass();
        String s = cls + "\n-------------------\n";
        s += "Classe : " + classe.getName();
        s += "\n-------------------\n";
        s += (!publique ? "Tous les constructeurs" : "Constructeurs publiques") + " :\n";
        try {
            // This first walk only decides whether the section reads néant; the list printed below
            // is gathered again.
            Iterator<Constructor> ite = getConstructorsUpTo(obj.getClass(), Class.forName("svg.Figure"), publique).iterator();
            if (!ite.hasNext())
            {
                s += "\n néant.";
            }
            else
            {
                List<String> liste = new ArrayList<>();
                // Because the runtime class itself is passed as the stop class, only that class's
                // own constructors are listed: the walk ends right after adding them.
                Iterator<Constructor> it = getConstructorsUpTo(obj.getClass(), getClass(), publique).iterator();
                while (it.hasNext())
                {
                    Constructor constructor = it.next();
                    String s1 = supAvtPt("" + constructor);
                    // Keeps members that are not static or abstract and not declared by Object,
                    // and in a public dump only public ones; the static test is a substring check
                    // on the shortened text.
                    if (!s1.equals("") && !s1.contains("static") && !Modifier.isAbstract(
                            constructor.getModifiers()) && (!publique || Modifier .isPublic(constructor.getModifiers())) && !constructor
                            .getDeclaringClass().equals(Class.forName("java.lang.Object")))
                    {
                        liste.add(s1);
                    }
                }
                // Public lookups already include inherited members, so the same entry can come
                // from several levels of the walk; the HashSet drops these repeats before sorting.
                liste = new ArrayList<>(new HashSet(liste));
                Collections.sort(liste);

                s = s + "\n";
                Iterator<String> itera = liste.iterator();
                while (itera.hasNext())
                {
                    s=s+itera.next()+"\n";
                }
            }
        } catch(ClassNotFoundException e) {
            System.err.println("Ne trouve pas la classe.");
        }
        
        s+="\n-------------------\n";
        s+=(!publique?"Tous les attributs":"Attibuts publiques")+" :\n";
        try {
            Iterator<Field> ite = getFieldsUpTo(obj.getClass(), Class.forName("svg.Figure"), publique).iterator();
            if(!ite.hasNext())
                s += "\n néant.";
            else {
                List<String> liste = new ArrayList<>();

                Iterator<Field> it = getFieldsUpTo(obj.getClass(), Class.forName("svg.Figure"), publique).iterator();
                while(it.hasNext()) {
                    Field field = it.next();
                    String s1 = supAvtPt(""+field);
                    try {
                    // A field that is not accessible is opened just long enough to read its value
                    // from this figure, then closed again; a failed read is written in place of
                    // the value.
                    if(!field.isAccessible()) {
                        field.setAccessible(true);
                        s1+="\t= "+field.get(obj);
                        field.setAccessible(false);
                    }
                    else
                        s1+="\t= "+field.get(obj);
                    }
                    catch(IllegalAccessException e) {
                        s1+=" IllegalAccessException";
                    }
                    catch(IllegalArgumentException e) {
                        s1+=" IllegalArgumentException";
                    }
                    // Fields are filtered only on static, and their current values are part of the
                    // text, so two figures of the same class give different listings.
                    if (!s1.equals("") && !s1.contains("static")) 
                        liste.add(s1);
                }
                        
                liste = new ArrayList<>(new HashSet(liste));
                Collections.sort(liste);
                s += "\n";
            
                Iterator<String> itera = liste.iterator();
                while (itera.hasNext())
                {
                    s=s+itera.next()+"\n";                                             
                }
            }
            s+="\n-------------------\n";
            s+=(!publique?" Toutes les Méthodes :\n":"Méthodes publiques :\n");
            Iterator<Method> iter = getMethodsUpTo(obj.getClass(), Class.forName("svg.Figure"), publique).iterator();
            if(!iter.hasNext())
                s += "\n néant.";
            else {
                List<String> liste = new ArrayList<>();
                Iterator<Method> it = getMethodsUpTo(obj.getClass(), Class.forName("svg.Figure"), publique).iterator();
                while(it.hasNext()) {
                    Method methode = it.next();
                    String s1 = supAvtPt(""+methode);
                    if(!s1.equals("") && !s1.contains("static") && !Modifier.isAbstract(
                            methode.getModifiers()) && (!publique || Modifier .isPublic(methode.getModifiers())) && !methode
                            .getDeclaringClass().equals(Class.forName("java.lang.Object")))
                        liste.add(s1);
                }
                liste = new ArrayList<>(new HashSet(liste));
                Collections.sort(liste);
                s+="\n";
                Iterator<String> itera = liste.iterator();
                while (itera.hasNext())
                {
                    s=s+itera.next()+"\n";
                }
            }
        }
        catch(ClassNotFoundException e) {
            System.err.println("Ne trouve pas la classe.");
        }

        System.out.println(s);
    }

    /**
     * Collects the constructors of startClass, then of each superclass in turn. The recursion
     * stops once the class equal to exclusiveParent has been added, or when the top of the
     * hierarchy is reached, so exclusiveParent's own entries are included. With pub true the
     * public lookup is used; otherwise the declared one, which includes private members. For a
     * subclass S of Figure with exclusiveParent Figure, the list holds S's entries followed by
     * Figure's.
     */
    public static List<Constructor> getConstructorsUpTo(Class<?> startClass, Class<?> exclusiveParent, boolean pub) {
        Class<?> parentClass = startClass.getSuperclass();
        List<Constructor> currentClassConstructors;
        if(pub)
            currentClassConstructors = new ArrayList<>(Arrays.asList(startClass.getConstructors()));
        else
            currentClassConstructors = new ArrayList<>(Arrays.asList(startClass.getDeclaredConstructors()));
        if(parentClass != null && (exclusiveParent == null || !(startClass.equals(exclusiveParent)))) {
            List<Constructor> parentClassConstructors = getConstructorsUpTo(parentClass, exclusiveParent, pub);
            currentClassConstructors.addAll(parentClassConstructors);
        }
        return currentClassConstructors;
    }

    /**
     * Same walk as getConstructorsUpTo, applied to fields.
     */
    public static List<Field> getFieldsUpTo(Class<?> startClass, Class<?> exclusiveParent, boolean pub) {
        Class<?> parentClass = startClass.getSuperclass();
        List<Field> currentClassFields;
        if(pub)
            currentClassFields = new ArrayList<>(Arrays.asList(startClass.getFields()));
        else
            currentClassFields = new ArrayList<>(Arrays.asList(startClass.getDeclaredFields()));
        if(parentClass != null && (exclusiveParent == null || !(startClass.equals(exclusiveParent)))) {
            List<Field> parentClassFields = getFieldsUpTo(parentClass, exclusiveParent, pub);
            currentClassFields.addAll(parentClassFields);
        }
        return currentClassFields;
    }

    /**
     * Same walk applied to methods; with pub true, each level's getMethods already contains the
     * inherited public methods, so entries repeat across levels.
     */
    public static List<Method> getMethodsUpTo(Class<?> startClass, Class<?> exclusiveParent, boolean pub) {
        Class<?> parentClass = startClass.getSuperclass();
        List<Method> currentClassMethods;
        if(pub)
            currentClassMethods = new ArrayList<>(Arrays.asList(startClass.getMethods()));
        else
            currentClassMethods = new ArrayList<>(Arrays.asList(startClass.getDeclaredMethods()));
        if(parentClass != null && (exclusiveParent == null || !(startClass.equals(exclusiveParent)))) {
            List<Method> parentClassMethods = getMethodsUpTo(parentClass, exclusiveParent, pub);
            currentClassMethods.addAll(parentClassMethods);
        }
        return currentClassMethods;
    }



    /**
     * Updates the flag and redraws, so the change in selection shows at once.
     */
    public void selectionne(boolean b ) {
        selected = b;
        dessine();
    }

    public boolean selectionne() {
        return selected;
    }


    public void selectionnable(boolean b) {
        selectionnable = b;
    }

    public void multiSelectionnable(boolean b) {
        multiSelectionnable = b;
    }

    public void cliquable(boolean b) {
        cliquable = b;
    }

    protected boolean cliquable() {
        return cliquable;
    }

    public void deplacable(boolean b) {
        deplacable = b;
    }

    public void survolable(boolean b) {
        survolable = b;
    }


    

    /**
     * Acts only on a single left click inside the shape, on a figure that allows selection; every
     * other click is ignored.
     */
    public void mouseClicked(MouseEvent e) {

        // The pointer is shifted 8 left and 30 up before the hit test. Taken together, the button
        // and click-count terms require button 1 with a click count of exactly one.
        if (figure().contains(e.getX() - 8, e.getY() - 30)
         && ((e.getButton() != MouseEvent.BUTTON1)
             || e.getClickCount() < 2)
         && (selectionnable || multiSelectionnable)
         && e.getButton() == MouseEvent.BUTTON1
         && e.getClickCount() == 1) {
            int onmask = MouseEvent.SHIFT_DOWN_MASK;

            // With Shift as the only modifier and multi-selection allowed, the click toggles this
            // figure in the current selection. Any other modifier state replaces the selection
            // with this figure, or removes the figure when it is already selected.
            if (multiSelectionnable && e.getModifiersEx( ) == onmask) {
                if (! selected) {
                    Ecran.getEcran().ajouteSelect(this);
                    if (afficheInfo) this.dump(true);
                } else {
                    Ecran.getEcran().supSelect(this);
                }
            } else {
                if (! selected) {
                    Ecran.getEcran().remplaceSelect(this);
                    if (afficheInfo) this.dump(true);
                } else {
                    Ecran.getEcran().supSelect(this);
                    if (afficheInfo) System.out.println(cls);
                }
            }
            this.dessine();
        }
    }

    /**
     * Pointer position from the last press or release on any figure, since the field is static;
     * drag offsets are measured from it.
     */
    protected static double mouseX = 0;
    protected static double mouseY = 0;
    


    
    public void mousePressed(MouseEvent e) {
        mouseX = e.getX(); mouseY = e.getY();
    }
    private void signalemousePressed(MouseEvent e) {
        
    }



    public void mouseReleased(MouseEvent e) {
        mouseX = e.getX(); mouseY = e.getY();
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}


    /**
     * Moves only figures marked deplacable, with no hit test, by the offset between the current
     * pointer and the stored position. That position is not updated here. Example: a press at
     * (100, 50) followed by a drag event at (110, 45) gives translation(10, -5).
     */
    public void mouseDragged(MouseEvent e) {
    

    
        if (deplacable == false) return;
 
        double dx=e.getX()-mouseX;
        double dy=e.getY()-mouseY;
        System.out.println("mouseDragged " + nom + " dx = "+dx+  " dy="+dy);
        translation(dx,dy);

    }

    /**
     * Whether the pointer was inside the shape at the last move, so that enter and exit fire once
     * per crossing.
     */
    private boolean in = false;

    /**
     * Uses the same 8 and 30 shift as mouseClicked; mouseEntered and mouseExited are empty here
     * and act as hooks that a subclass can override.
     */
    public void mouseMoved(MouseEvent e) {
        if (figure().contains(e.getX() - 8 , e.getY() - 30))
        {
           if (! in)
            {
                in=true;
                mouseEntered(e);
            }
        }
        else
        {
            if(in)
            {
                mouseExited(e);
                in=false;
            }
        }
    }
    
    /**
     * Records the enclosing group; Groupe.ajoute calls this when it adds the figure.
     */
    public void groupe(Groupe g) {
        groupe = g;
    }

}
