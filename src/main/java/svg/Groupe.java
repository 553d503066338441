/*
 * Holds up to 100 figures or nested groups in a fixed array, with nbElm counting the filled slots
 * from index 0, and applies each transformation, display or selection call to every member in
 * order. The static groupeOuvert flag is raised during each forwarded call. Nested groups
 * therefore skip their own screen refresh, and only the outermost call, which restores the saved
 * false, asks Ecran to redraw once in modes 1 and 2. The copy constructor and both accessors copy
 * each member through its own copie().
 */
package svg;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Groupe implements Groupable {

    /**
     * Shared by every group; true while any group is forwarding a call to its members.
     */
    public static boolean groupeOuvert = false;
    /**
     * Capacity of every group; adding a member beyond it throws ArrayIndexOutOfBoundsException.
     */
    private static int MAXelm = 100;
    public Groupable[] elements;
    public int nbElm;
    public String nom;
    
    private Groupe groupe = null;

    private boolean selected = false;
    

    public Groupe() {    
        this.nom = "";
        this.elements = new Groupable[Groupe.MAXelm];
        this.nbElm = 0;
    }

    public Groupe(String n) { this(); this.nom = n; }

    /**
     * Copies the first nb entries of elements, each through copie(), so the new group shares no
     * members with the source; nb must not exceed 100 or the length of elements.
     */
    public Groupe(Groupable[] elements, int nb) {
        this();
        while (this.nbElm != nb) {
           this.elements[this.nbElm] = elements[this.nbElm].copie();
            this.nbElm += 1;
        }
    }

    private Groupe(Groupe g) {
        this(g.elements, g.nbElm);
    }

    public Groupe copie() {
        return new Groupe(this);
    }


    public void groupe(Groupe g) { groupe = g; }

    public void selectionne(boolean b ) {
        selected = b;
        for (int i=0; i != nbElm; i++)
            elements[i].selectionne(b);
    }
                          
    /**
     * Climbs to the outermost enclosing group and selects or deselects that group, which cascades
     * down to every member of the whole tree.
     */
    public void selected(boolean b) {
        if (groupe != null) groupe.selected(b);
        else this.selectionne(b);
    }

    public boolean selected() { 
        return selected;
    }
                             
    /**
     * Links f to this group, then stores it in the next free slot.
     */
    private void ajoute(Groupable f) {
        f.groupe(this);
        this.elements[this.nbElm] = f;
        this.nbElm = this.nbElm + 1;
    }

    /**
     * Accepts any object. A Groupe is added as it is, an instance with Figure among its
     * superclasses is added directly, and any other object is searched through its own declared
     * fields.
     */
    public void ajouter(Object fig) {
        String s = fig.getClass().getSimpleName();
        if (s.equals("Groupe")) {
            this.ajoute((Groupe)fig);
        }
        else
        {
            Class c =fig.getClass().getSuperclass();
            s = c.getSimpleName();
            // Walks up the superclass chain until it reaches Figure or Object, so indirect
            // subclasses of Figure are recognised too.
            while(!s.equals("Object") && ! s.equals("Figure") )
                {
                    c = c.getSuperclass();
                    s = c.getSimpleName();
                }
            if (s.equals("Figure"))    this.ajoute((Figure)fig);
            else {
                    Field[] fields = fig.getClass().getDeclaredFields();
                    try {
                        for(int i = 0; i < fields.length; i++)
                        if((Modifier.toString(fields[i].getModifiers()).equals("public")) && fields[i].get(fig)!=null)
                        {
                            Class classObj=fields[i].get(fig).getClass();
                            String parent=classObj.getSuperclass().getSimpleName();
                            // A value whose direct superclass is Figure is added. Anything else,
                            // including a group or an indirect subclass, goes back through
                            // ajouter, so containers held in fields are searched recursively.
                            if (parent.equals("Figure"))
                                {
                                this.ajoute((Figure)fields[i].get(fig));
                                }
                            else
                                {
                                this.ajouter(fields[i].get(fig));
                                }
                        }
                   }
                   catch(IllegalAccessException e) {
                    System.out.println(e);
                   }

            }
        }
    }
                                
    /**
     * Position i counts from 1; the caller receives a copy, so changing it leaves the group
     * untouched.
     */
    public Groupable figure(int i) {
        return this.elements[i-1].copie();
    }

    /**
     * Always returns an array of 100 slots: copies at indexes below nbElm, and null from there on.
     */
    public Groupable[] elements() {
        Groupable[] elm = new Groupable[Groupe.MAXelm];
        for (int i=0; i != this.nbElm; i++)
            elm[i] = this.elements[i].copie();
        return elm;
    }

    
    /**
     * Marks every member visible first, then shows each one with the flag raised, so only the
     * outermost call redraws.
     */
    public void montre() {
            visible(true);
            boolean old = this.groupeOuvert; 
            groupeOuvert = true;
        
            for (int i=0; i != this.nbElm; i++)
                        this.elements[i].montre();
            
            groupeOuvert = old;
            if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2)) 
                Ecran.ecranUnique.redessiner();
    }
    
    
    public void cache() {
            boolean old = this.groupeOuvert; 
            groupeOuvert = true;
            
            for (int i=0; i != this.nbElm; i++)
                this.elements[i].cache();
            groupeOuvert = old;
            if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2))
                Ecran.ecranUnique.redessiner();
        visible(false);
    }

    public void supprime() {
            boolean old = this.groupeOuvert; 
            groupeOuvert = true;
            
                for (int i=0; i != this.nbElm; i++)
                        this.elements[i].supprime();
            
            groupeOuvert = old;
            if ((! groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2))
                       Ecran.ecranUnique.redessiner();
    }

    public void dessine() {
            
            boolean old = this.groupeOuvert; 
            groupeOuvert = true;
            
            for (int i=0; i != this.nbElm; i++)
                        this.elements[i].dessine();
 
            groupeOuvert = old;
            if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2)) 
                Ecran.ecranUnique.redessiner();

    
    }

    /**
     * Forwards to each member; for a Figure, this also runs its own dessine().
     */
    public void visible(boolean b) {
        for (int i=0; i != this.nbElm; i++)
            this.elements[i].visible(b);
    }
  
    public void rotation(double angle, Point centreRotation) {
        boolean old = this.groupeOuvert;
        groupeOuvert = true;
    
        for (int i=0; i!=this.nbElm; i++)
            this.elements[i].rotation(angle,centreRotation);

        groupeOuvert = old;
        if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2)) 
            Ecran.ecranUnique.redessiner();
    }


    public void translation(double x, double y) {
        boolean old = this.groupeOuvert; 
        groupeOuvert = true;
        
        for (int i=0; i!=this.nbElm; i++)
            this.elements[i].translation(x,y);
            
        groupeOuvert = old;
        if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2)) 
            Ecran.ecranUnique.redessiner();
    }

    public void homothetie(double facteur) {
        boolean old = this.groupeOuvert; 
        groupeOuvert = true;
        for (int i=0; i!=this.nbElm; i++)
            this.elements[i].homothetie(facteur);
        groupeOuvert = old;
        if ((! this.groupeOuvert) && (Ecran.MODE == 1 || Ecran.MODE == 2)) 
            Ecran.ecranUnique.redessiner();
    }                 

    /**
     * Members are indented three more spaces than the group header, and the indentation is cut
     * back before the closing line; each level of nested group adds another three.
     */
    public String toString(String indentation) {
        String s = indentation + "Groupe : \n";
        indentation = indentation+"   ";
        for (int i=0; i!=this.nbElm; i++) s = s + this.elements[i].toString(indentation);
        indentation = indentation.substring(0, indentation.length()-3);
        s = s + indentation + "fin Groupe\n";
        return s;
    }
    
    public void caracteristiques() { System.out.println(this.toString("")); }
    
    /**
     * Only the name, which is empty for a group built without one.
     */
    public String toString() {
        return this.nom;
    }
}
