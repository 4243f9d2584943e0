/*
 * Sets up the documentary application's menus: load stores the web session, builds the mobile dock
 * (which stays empty) and the web dock, then marks the task as ended. The web dock has two top
 * menus: Gestione, with a Registrazione Documenti item, and Definizioni, with Tipo Registrazione
 * and Tipo Documento items, and each item opens its form. Both dock getters return the same
 * instance to every session, so menus appear only after load has run.
 */
package com.pelridex;

import com.inceptium.core.app.InceptiumApp;
import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.menu.INDock;
import com.inceptium.gui.menu.INMenu;
import com.inceptium.gui.menu.INMenu_Factory;
import com.pelridex.data.documentary.form.FrmDocumentType;
import com.pelridex.data.documentary.form.FrmDocumentry;
import com.pelridex.data.registration.form.FrmRegistrationType;

public class IncAppDocumentary extends InceptiumApp {
    
    /**
     * Shared by every session and filled by createWebDock, which load calls.
     */
    private final INDock dockWeb = new INDock();
    private final INDock dockMobile = new INDock();
    private final INMenu_Factory factoryMenu = new INMenu_Factory();
    private INWebSession web_session = null;
    
    @Override
    public void load(INTask inwt,INWebSession rws) {
        web_session = rws;
        createMobileDock();
        createWebDock();
        // Set only after both docks are built, so the task is reported finished with its menus in
        // place.
        inwt.setCurrentStatus(INTASK_STATUS.TASK_END);
    }
    
    @Override
    public void close(INTask inwt) {}
    
    @Override
    public INDock getWebIncDock(INWebSession rws) {
        // The session argument is not consulted, so every caller gets the same dock.
        return dockWeb;
    }
    
    @Override
    public INDock getMobileIncDock(INWebSession rws) {
        return dockMobile;
    }
    
    @Override
    public INMenu_Factory getWebIncMenuFactory() {
        // No web menu factory is offered: callers get null, not factoryMenu.
        return null;
    }
    
    public void createWebDock(){
        INMenu gestione = factoryMenu.createNewMenu("Gestione", 80);
            INMenu registrazione_documenti = factoryMenu.createNewMenu("Registrazione Documenti", 80);
            gestione.addChildren(registrazione_documenti);
        INMenu definizioni = factoryMenu.createNewMenu("Definizioni", 80);
            INMenu tipo_registrazione = factoryMenu.createNewMenu("Tipo Registrazione", 80);
            INMenu tipo_documento = factoryMenu.createNewMenu("Tipo Documento", 80);
            definizioni.addChildren(tipo_registrazione);
            definizioni.addChildren(tipo_documento);
        // Each leaf item opens its form class through a show-component action, and the parent
        // menus get no action of their own.
        registrazione_documenti.setActionEvent(new INActionEvt_ShowComponent(FrmDocumentry.class));
        tipo_documento.setActionEvent(new INActionEvt_ShowComponent(FrmDocumentType.class));
        tipo_registrazione.setActionEvent(new INActionEvt_ShowComponent(FrmRegistrationType.class));
        dockWeb.addDockMenu(gestione);
        dockWeb.addDockMenu(definizioni);
    }
    
    private void createMobileDock(){
        
    }

}
