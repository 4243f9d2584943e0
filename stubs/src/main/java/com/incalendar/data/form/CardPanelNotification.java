/* Stand-in for InCalendar: the card of a reminder, with its object, start date and status, and
 * a Salva button that saves it. */
package com.incalendar.data.form;

import com.inceptium.core.scheduler.INNotification;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;

public class CardPanelNotification {

    public CardPanelNotification(INComponentGroup card, INDBList list) {
        card.setDataSource(new INDataSource(INNotification.class));
        card.AddNewDataEntryBox("Oggetto", "object", 0, 0);
        card.AddNewDataEntryBox("Data inizio", "start_Date", 0, 1, INDataEntryBoxType.DATE);
        card.AddNewDataEntryBox("Stato", "status", 0, 2);
        INButton bt_salva = card.AddNewComponentInGrid(INButton.class, "bt_salva", 0, 3);
        bt_salva.setText("Salva");
        bt_salva.setActionEvent(new INActionEvt_UpdateDB(INNotification.class));
    }
}
