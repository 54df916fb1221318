/*
 * Lazily created singleton over a DatabaseHelper-based CityDao for the City table. Plain reads and
 * the wholesale replace use the helper's own methods. The name and id searches build ORMLite
 * queries on the same helper, and after logging they turn an SQLException into an empty list or
 * null.
 */
package app.repository;

import android.util.Log;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.City;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazy singleton over the stored cities, which are replaced as a whole when the server sends them.
 */
public final class CityRepository {

    private static CityRepository instance;
    private final CityDao dao;

    public static CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository();
        }
        return instance;
    }

    private CityRepository() {
        dao = new CityDao();
    }

    public List<City> getAllCity() {
        return dao.getAll();
    }

    /**
     * Cities whose name contains the given text; empty when none match or the query fails.
     */
    public List<City> findByCityName(String cityName) {
        try {
            Dao<City, Object> cityDao = dao.getDao(City.class);
            // The text is wrapped in % on both sides, so "ab" matches any name containing ab. An
            // empty string matches every city, and % or _ in the input act as LIKE wildcards.
            return cityDao.query(cityDao.queryBuilder().where().like("cityName", "%" + cityName + "%").prepare());
        } catch (SQLException e) {
            // The error is only logged, so a failed query and a query with no matches look the
            // same to the caller.
            Log.d(City.class.getName(), e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * The city with this id, or null when there is none.
     */
    public City findByCityId(String cityId) {
        try {
            Dao<City, Object> cityDao = dao.getDao(City.class);
            // queryForFirst gives the first matching row or null, so no match and a failed query
            // both end in null.
            return cityDao.queryForFirst(cityDao.queryBuilder().where().eq("cityId", cityId).prepare());
        } catch (SQLException e) {
            Log.d(City.class.getName(), e.getMessage());
            return null;
        }
    }

    /**
     * Empties the table, then stores the given cities, so it holds exactly them afterwards.
     */
    public void clearOldDataAndSaveNewOnes(List<City> cities) {
        // Order matters: clearing after create would also remove the rows just written.
        dao.clearTable();
        dao.create(cities);
    }

    static final class CityDao extends DatabaseHelper<City> {
        CityDao() {
            super(MasterApplication.getInstance());
            // The inherited field is set per instance after super() returns, so it is not yet City
            // while the DatabaseHelper constructor runs.
            MODEL_CLASS = City.class;
        }
    }
}
