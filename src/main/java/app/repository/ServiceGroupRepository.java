/*
 * Persists service groups (SLAService rows) through an inner DatabaseHelper subclass and keeps
 * their linked ImagePath records pointing at the stored group. A lazily created shared instance
 * wraps one DAO, and every public method delegates to it. Writes either replace the whole table or
 * merge an incoming list into the stored rows, deleting rows the list lacks. Image paths are saved
 * after their owner, once each has been given the group reference. Reads return all rows, a count
 * of selected rows, or one row by its servicegroupid.
 */
package app.repository;

import android.content.Context;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class ServiceGroupRepository<T extends SLAService> {
    ServiceGroupDao dao;
    /**
     * Created on the first getInstance call, but the constructor is public, so other instances can
     * also exist.
     */
    static ServiceGroupRepository instance;

    public static ServiceGroupRepository getInstance() {
        if (instance == null)
            instance = new ServiceGroupRepository();
        return instance;
    }

    public ServiceGroupRepository() {
        dao = new ServiceGroupDao<T>(MasterApplication.getInstance());
    }

    final class ServiceGroupDao<T> extends DatabaseHelper {
        ServiceGroupDao(Context applicationContext) {
            super(applicationContext);
            // MODEL_CLASS selects the entity that every getDao call in this class works on.
            super.MODEL_CLASS = SLAService.class;
        }

        private List<T> loadAll() {
            try {
                return getDao(MODEL_CLASS).queryForAll();
            } catch (SQLException e) {
                e.printStackTrace();
                return new ArrayList<T>();
            }
        }

        /**
         * Counts by loading every matching row and taking the list size; any exception yields 0.
         */
        final int countSelected() {
            try {
                QueryBuilder<SLAService, Integer> qb = getDao(MODEL_CLASS).queryBuilder();
                qb.where().eq("Selected", true);
                return qb.query().size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Sets Selected to false on every row, since the update builder has no where clause.
         */
        final void clearSelection() {
            try {
                UpdateBuilder<SLAService, Integer> builder = getDao(MODEL_CLASS).updateBuilder();
                builder.updateColumnValue("Selected", false);
                builder.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        public final SLAService findServiceGroupById(String id) {
            try {
                QueryBuilder<SLAService, Integer> qb = getDao(MODEL_CLASS).queryBuilder();
                qb.where().eq("servicegroupid", id);
                List<SLAService> services = qb.query();

                // Only the first matching row is returned; null means either no match or a
                // SQLException.
                if (services.size() > 0) {
                    return services.get(0);
                }
                return null;
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public final List<T> getServiceGroup() {
        return dao.loadAll();
    }

    public final void saveInORUpdateDB(List<T> serviceGroup) {
        // Because the table is cleared first, rows absent from serviceGroup are gone afterwards.
        dao.clearTable();
        for (T t : serviceGroup) {
            dao.create(t);
            if (t.getLinkEntityImage() != null) {
                for (ImagePath path : t.getLinkEntityImage()) {
                    // The owner is set before saving, so each path is stored linked to its group.
                    path.setSlaService(t);
                    ImagePathRepository.getInstans().saveOrUpdate(path);
                }
            }
        }
    }

    /**
     * Merges newItem into the stored rows, matching them by SLAService equals. For example, with
     * stored [A, B] and new [B, C], the stored B takes B's name and is updated, C is created, and
     * A, still left in the list, is deleted at the end.
     */
    public final void createAndUpdateOldItemsWithoutRemoving(List<T> newItem) {
        List<T> serviceGroup = dao.loadAll();
        for (T t : newItem) {
            if (serviceGroup.contains(t)) {
                SLAService existing = serviceGroup.get(serviceGroup.indexOf(t));
                // Only the name is copied onto the existing row; other fields of t are not
                // written.
                existing.setServiceGroupName(t.getServiceGroupName());
                dao.update(existing);
                if (t.getLinkEntityImage() != null){
                    for (ImagePath path : t.getLinkEntityImage()) {
                        path.setSlaService(existing);
                        ImagePathRepository.getInstans().saveOrUpdate(path);
                    }
                }
                // Removing the matched item leaves only the stored rows missing from newItem for
                // the deletion loop.
                serviceGroup.remove(t);
            } else {
                dao.create(t);
                if (t.getLinkEntityImage() != null){
                    for (ImagePath path : t.getLinkEntityImage()) {
                        path.setSlaService(t);
                        ImagePathRepository.getInstans().saveOrUpdate(path);
                    }
                }
            }
        }

        for (SLAService slaService : serviceGroup) {
            dao.delete(slaService);
        }
    }

    public final void updateServiceGroup(SLAService serviceGroup) {
        dao.update(serviceGroup);
    }

    public final void clearAllCheckBox() {
        dao.clearSelection();
    }

    public final int getServiceGroupSelectedCount() {
        return dao.countSelected();
    }

    public final SLAService findServiceGroupById(String id) {
        return dao.findServiceGroupById(id);
    }
}
