/*
 * Data access for QualificationMessage rows, which are keyed by an int id, while the other DAOs
 * take String ids. add and update only pass through to the inherited methods.
 */
package com.pelretor.yun.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.pelretor.yun.model.QualificationMessage;
import com.vvpen.ppf.db.SimpleDAO;

public class QualificationDAO extends SimpleDAO<QualificationMessage> {
    public QualificationDAO(SQLiteOpenHelper helper) {
        super(helper);
    }

    @Override
    public long add(QualificationMessage qualificationMessage) {
        return super.add(qualificationMessage);
    }

    @Override
    public int update(QualificationMessage qualificationMessage) {
        return super.update(qualificationMessage);
    }

    public QualificationMessage getMessageInfo(int id) {
        // Depends on DAOFactory.init having run, because the lookup goes through the factory's
        // instance.
        return DAOFactory.getQualificationDAO().get(id);
    }
}
