/*
 * Stand-in for the eGovFramework runtime's EgovAbstractDAO (no registry serves it): runs iBatis 2
 * statements by id on the "sqlMapClient" bean and turns SQLException into Spring's unchecked
 * DataAccessException. Only the members this project calls.
 */
package egovframework.rte.psl.dataaccess;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.jdbc.support.SQLStateSQLExceptionTranslator;

/**
 * Statements run directly on the injected client, and errors are mapped by SQL state alone. The
 * eGovFramework class goes through Spring's SqlMapClientTemplate, which tries the database's
 * vendor error codes first. Nothing checks at startup that sqlMapClient was set, so a missing
 * client only fails at the first statement.
 */
public abstract class EgovAbstractDAO {

	private static final SQLStateSQLExceptionTranslator TRANSLATOR = new SQLStateSQLExceptionTranslator();

	private SqlMapClient sqlMapClient;

	@Resource(name = "sqlMapClient")
	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public SqlMapClient getSqlMapClient() {
		return sqlMapClient;
	}

	/** The client answers queryForObject(id, parameter) as the template did. */
	public SqlMapClient getSqlMapClientTemplate() {
		return sqlMapClient;
	}

	private interface Call<T> {
		T run() throws SQLException;
	}

	private <T> T execute(String queryId, Call<T> call) {
		try {
			return call.run();
		} catch (SQLException e) {
			DataAccessException translated = TRANSLATOR.translate("SqlMapClient operation", queryId, e);
			throw translated != null ? translated : new UncategorizedSQLException("SqlMapClient operation", queryId, e);
		}
	}

	public Object insert(String queryId) {
		return execute(queryId, () -> sqlMapClient.insert(queryId));
	}

	public Object insert(String queryId, Object parameterObject) {
		return execute(queryId, () -> sqlMapClient.insert(queryId, parameterObject));
	}

	public int update(String queryId) {
		return execute(queryId, () -> sqlMapClient.update(queryId));
	}

	public int update(String queryId, Object parameterObject) {
		return execute(queryId, () -> sqlMapClient.update(queryId, parameterObject));
	}

	public int delete(String queryId) {
		return execute(queryId, () -> sqlMapClient.delete(queryId));
	}

	public int delete(String queryId, Object parameterObject) {
		return execute(queryId, () -> sqlMapClient.delete(queryId, parameterObject));
	}

	public Object select(String queryId) {
		return execute(queryId, () -> sqlMapClient.queryForObject(queryId));
	}

	public Object select(String queryId, Object parameterObject) {
		return execute(queryId, () -> sqlMapClient.queryForObject(queryId, parameterObject));
	}

	@SuppressWarnings("rawtypes")
	public List list(String queryId) {
		return execute(queryId, () -> sqlMapClient.queryForList(queryId));
	}

	@SuppressWarnings("rawtypes")
	public List list(String queryId, Object parameterObject) {
		return execute(queryId, () -> sqlMapClient.queryForList(queryId, parameterObject));
	}
}
