/*
 * Data access for ProjectMessage rows; add and update only pass through to the inherited methods.
 */
package com.pelretor.yun.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.pelretor.yun.model.ProjectMessage;
import com.vvpen.ppf.db.SimpleDAO;

public class ProjectDAO extends SimpleDAO<ProjectMessage> {
    public ProjectDAO(SQLiteOpenHelper helper) {
        super(helper);
    }

    @Override
    public long add(ProjectMessage projectMessage) {
        return super.add(projectMessage);
    }

    @Override
    public int update(ProjectMessage projectMessage) {
        return super.update(projectMessage);
    }

    public ProjectMessage getProjectMessage(String id) {
        // Uses the factory's shared instance, which is null until DAOFactory.init has run.
        return DAOFactory.getProjectDAO().get(id);
    }
}
