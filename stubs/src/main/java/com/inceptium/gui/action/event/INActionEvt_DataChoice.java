/* Stand-in for the Inceptium host: chooses a record of a class and puts its fields into boxes. */
package com.inceptium.gui.action.event;

import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;

import java.util.ArrayList;
import java.util.List;

public class INActionEvt_DataChoice extends INActionEvent {

    public record AliasToPut(INDataEntryBox box, String field, INDataEntryBoxType type) {
    }

    public final Class<?> recordClass;
    public final String title;
    public final List<AliasToPut> aliasesToPut = new ArrayList<>();

    public INActionEvt_DataChoice(Class<?> recordClass, String title) {
        this.recordClass = recordClass;
        this.title = title;
    }

    public void addNewAliasToPut(INDataEntryBox box, String field, INDataEntryBoxType type) {
        aliasesToPut.add(new AliasToPut(box, field, type));
    }
}
