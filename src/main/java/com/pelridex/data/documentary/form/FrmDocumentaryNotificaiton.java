/*
 * Reminder dialog for one Documentary record. It lists INNotification records whose class_TableRef
 * is Documentary's canonical name and whose id_record_Ref is the record selected in
 * db_list_documentary. New reminders come from Documentary's _getNewNotification, and
 * CardPanelNotification builds the detail card.
 */
package com.pelridex.data.documentary.form;

import com.incalendar.data.form.CardPanelNotification;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.scheduler.INNotification;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.pelridex.data.documentary.Documentary;

public class FrmDocumentaryNotificaiton extends INStandardDataForm {
    
    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        setTitle("Promemoria");
        setDimension(800, 650);
        setDialogFrame(true);
        
        
        
        INDataSource data = new INDataSource(INNotification.class,"id_INNotification");
        // The filter uses <eq> and <and>, and @db_list_documentary becomes the selected record's
        // id. Only notifications stored with Documentary's exact class name match.
        data.setSelectRecordCommand("callappcommand?command=getrecords::class="+
                                        INNotification.class.getCanonicalName()+"::incfilter=class_TableRef<eq>'"+
                                        Documentary.class.getCanonicalName()+"'<and>id_record_Ref<eq>'@db_list_documentary' ");
        
        // The selected record id is passed as id_Documentary, so each new reminder is created for
        // that record.
        data.setNewRecordCommand(Documentary.class, "_getNewNotification", "id_Documentary=@db_list_documentary");
        
        INDBList lista  = new INDBList("db_list_Event",data,getCard_detail());
                 lista.AddDBListColumn("Oggetto",       "object", INDBListColumnType.TEXT);
                 lista.AddDBListColumn("Data inizio",    "start_Date", INDBListColumnType.DATE);
                 lista.AddDBListColumn("Stato",                 "status", INDBListColumnType.TEXT);
        
        getCard_consultation().AddComponents(lista);
        
        //SCHEDA
        new CardPanelNotification(getCard_detail(),lista);
       
    }
    
}
