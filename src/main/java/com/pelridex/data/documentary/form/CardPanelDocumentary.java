/*
 * Builds the detail card of a documentary record inside a component group supplied by the caller.
 * init places the fields and buttons by grid row: ID, an optional registration-type row, date and
 * title, description, the link and reminder buttons, and save. setAdvancedPanel has to be called
 * before init, because init reads the flag once; when it is false the registration row is skipped
 * and postY moves every later row up by one. The ID box's alias card_documentary_id is what the
 * File & Link parameter points at, so attachments are tied to the record on screen.
 */
package com.pelridex.data.documentary.form;

import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponentDirection;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.dataentry.INTextEdit;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.form.uploadlink.INFrmTableUrlLink;
import com.pelridex.IncAppDocumentary;
import com.pelridex.data.documentary.Documentary;
import com.pelridex.data.registration.RegistrationType;

public class CardPanelDocumentary {
    INComponentGroup        cardDetail;
    INDBList                dblist_associato;
    INWebSession            session;
    
    /**
     * Defaults to true, so init adds the registration row unless the caller turns it off first.
     */
    private boolean advancedPanel=true;
    public CardPanelDocumentary(INComponentGroup cardDetail, INDBList dblist_associato, INWebSession session) {
        this.cardDetail= cardDetail;
        this.dblist_associato= dblist_associato;
        this.session= session;
    }

    /**
     * @return the advancedPanel
     */
    public boolean isAdvancedPanel() {
        return advancedPanel;
    }

    /**
     * @param advancedPanel the advancedPanel to set
     */
    public void setAdvancedPanel(boolean advancedPanel) {
        this.advancedPanel = advancedPanel;
    }
    
    
    public void init() {
         // Row offset applied to every row after the ID: 0 in advanced mode and -1 otherwise. For
         // example, the date row is postY+2, which is row 2 with the registration row present and
         // row 1 without it.
         int postY=0;
        INDataEntryBox id_Documentary    = cardDetail.AddNewDataEntryBox("ID", "id_Documentary", 0, 0);
        id_Documentary.setEditableBox(false);

        // The File & Link parameter refers to this alias as @card_documentary_id, so renaming it
        // here breaks that link.
        id_Documentary.setAliasName("card_documentary_id");
        
        if ( advancedPanel==true) {
            INDataEntryBox cod_Type_Registration = cardDetail.AddNewDataEntryBox("Cod Registration", "cod_Type_Registration", 0,1);
                 cod_Type_Registration.setDataCalculateOnLostFocus(true);
                 INDataEntryBox des_Type_Registration = cardDetail.AddNewDataEntryBox("Tipo Registration", "des_Type_Registration", 0,1);
                 des_Type_Registration.setEditableBox(false);
                 // The choice dialog lists RegistrationType records and copies full_Path_Code into
                 // the code box and full_Path_Description into the read-only description box. The
                 // event is attached to the code box.
                 INActionEvt_DataChoice selezionaTypo= new INActionEvt_DataChoice(RegistrationType.class, "Seleziona il tipo di registrazione");
                 selezionaTypo.addNewAliasToPut(cod_Type_Registration, "full_Path_Code", INDataEntryBoxType.TEXT);
                 selezionaTypo.addNewAliasToPut(des_Type_Registration, "full_Path_Description", INDataEntryBoxType.TEXT);
                 cod_Type_Registration.setActionEvent(selezionaTypo);
                 // The registration code, its description and this button all share row 1.
                 INButton bt_carica_documenti = cardDetail.AddNewComponentInGrid(INButton.class, "bt_altri_doc", 0,1);
                 bt_carica_documenti.setText("Altri Documenti");
                 bt_carica_documenti.setBackgroundColor("#85c997");
                 bt_carica_documenti.setActionEvent(new INActionEvt_ShowComponent(FrmDocumentaryList.class));
           
        }else 
            postY=-1;
        
        // The date and the title share the row postY+2. The description goes one row below and the
        // buttons two rows below.
        INDataEntryBox documentary_Date  = cardDetail.AddNewDataEntryBox("Data Registrazione", "documentary_Date", 0,postY+2, INDataEntryBoxType.DATE);
                documentary_Date.setDataCalculateOnLostFocus(true);
        INDataEntryBox titolo            = cardDetail.AddNewDataEntryBox("Titolo", "title", 0,postY+2);
                titolo.setDataCalculateOnLostFocus(true);
                titolo.setGrow(2);
        INTextEdit descrizione             = cardDetail.AddNewDataBox(INTextEdit.class,"Descrizione", "description_b64",0,postY+3);
        
        INButton mostraLInk = cardDetail.AddNewComponentInGrid(INButton.class, "mostraLInk", 0,postY+4);
                 mostraLInk.setText("File & Link");
                 INActionEvt_ShowComponent mostra = new INActionEvt_ShowComponent(INFrmTableUrlLink.class);
                 // Key=value pairs are joined with "::". The @card_documentary_id token stands for
                 // the value of the ID box, so the link form opens scoped to the shown Documentary
                 // record.
                 mostra.setParameter("class_app="+IncAppDocumentary.class.getCanonicalName()+
                                    "::class_TableRef="+Documentary.class.getCanonicalName()+
                                    "::id_recordref=@card_documentary_id");
                 mostraLInk.setActionEvent(mostra);
        
         INButton bt_promemoria = cardDetail.AddNewComponentInGrid(INButton.class, "bt_prom", 0,postY+4);
                 bt_promemoria.setBackgroundColor("#85c997");
                 bt_promemoria.setText("Promemoria");
                 bt_promemoria.setActionEvent(new INActionEvt_ShowComponent(FrmDocumentaryNotificaiton.class));
        
        INButton bt_salva = cardDetail.AddNewComponentInGrid(INButton.class, "brt_salva", 0,postY+5);

                 bt_salva.setText("Salva");
                 bt_salva.setActionEvent(new INActionEvt_UpdateDB(Documentary.class,true,"Salvo i dati?"));
        // Right-aligns the save row. It uses the same postY+5 as the save button, so the alignment
        // follows the button in both modes.
        cardDetail._getPanelFromPosition(0, postY+5).setComponentDirection(INComponentDirection.RIGHT);
    }
}
