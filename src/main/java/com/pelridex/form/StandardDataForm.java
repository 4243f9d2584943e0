/*
 * Builds a form with a border layout whose centre holds a tabbed component with tabs titled
 * Consultazione and Scheda, plus Funzioni unless the constructor is given false. Both constructors
 * go through init, and the three card fields are exposed by getters so callers can fill the tabs
 * afterwards.
 */
package com.pelridex.form;

import com.inceptium.gui.desktop.base.INComponentDirection;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.base.INComponentLayout;
import com.inceptium.gui.desktop.form.INForm;
import com.inceptium.gui.desktop.panel.INPanel;
import com.inceptium.gui.desktop.sstab.INSSTab;

public class StandardDataForm extends INForm {

    private final INPanel card_consultazione = new INPanel();
    private final INComponentGroup card_scheda = new INComponentGroup();
    private final INPanel card_funzioni = new INPanel();

    public StandardDataForm(){
        init(true);
    }    
    
    /**
     * Passing false leaves card_funzioni out of the tabs, but the object is still created and
     * getCard_funzioni still returns it.
     */
    public StandardDataForm(boolean cardfunction){
        init(cardfunction);
    }    

    private void init(boolean cardfunction) {

        this.setComponentLayout(INComponentLayout.BORDER_LAYOUT);

        INSSTab sstab = new INSSTab();
        sstab.setComponentDirection(INComponentDirection.CENTER);
        
        card_consultazione.setTitle("Consultazione");
        card_consultazione.setComponentDirection(INComponentDirection.CENTER);
        
        card_scheda.setTitle("Scheda");
        
        card_funzioni.setTitle("Funzioni");
        
        
        // Tabs are added in this order, so Funzioni, when present, is always last.
        sstab.getComponents().add(card_consultazione);
        sstab.getComponents().add(card_scheda);
        if (cardfunction)
            sstab.getComponents().add(card_funzioni);
     
        
        
        AddComponents(sstab);

    }

    public INPanel getCard_consultazione() {
        return card_consultazione;
    }

    public INComponentGroup getCard_scheda() {
        return card_scheda;
    }

    public INPanel getCard_funzioni() {
        return card_funzioni;
    }
   

   

}
