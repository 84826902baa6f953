/*
 * iBATIS type handler that binds a Java object array as a SQL varchar ARRAY parameter and reads an
 * ARRAY column back as a Java array. Binding goes through the driver's own connection: a DBCP
 * DelegatingConnection is unwrapped to its innermost delegate before createArrayOf is called, and
 * other connection types are rejected with UnsupportedOperationException. A null parameter is
 * bound as a typed SQL NULL without touching the connection.
 */
package egovframework.rte.dsdsm.cmm.handler;

import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.dbcp.DelegatingConnection;
import org.apache.commons.dbcp.PoolableConnection;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// varchar 배열 파라미터를 JDBC Array로 변환한다
public class VarcharArrayTypeMapper implements TypeHandlerCallback {
	final Logger log = LogManager.getLogger();
	@Override
	public void setParameter(ParameterSetter setter, Object parameter) throws SQLException {
		log.debug("setParameter handling start");
		if(parameter == null) {
			setter.setNull(Types.ARRAY);	
		}else {
			Connection con = setter.getPreparedStatement().getConnection();
			
			// These checks run before the DelegatingConnection branch, so a connection matching
			// them is rejected rather than unwrapped.
			if(con instanceof PoolableConnection) {
				throw new UnsupportedOperationException("Not implemented");
			}else if (con instanceof PoolingDataSource) {
				throw new UnsupportedOperationException("Not implemented");
			}else if ( con instanceof DelegatingConnection ) {
				con = ((DelegatingConnection)con).getInnermostDelegate(); // accessToUnderlyingConnectionAllowed가 false인 경우 NULL리턴
				if(con == null) {
					// NULL 값 넘어오면 오류
					log.error("accessToUnderlyingConnectionAllowed is false!!");
					throw new UnsupportedOperationException("Can't Access Delegation!!");
				}
			}else {
				throw new UnsupportedOperationException("Not implemented");
			}
			
			// The parameter must be an Object[], such as String[]{"A","B"}, which becomes a
			// two-element varchar array; any other type fails the cast.
			Array array = con.createArrayOf("varchar", (java.lang.Object[])parameter);
			setter.setArray(array);
		}
	}

	@Override
	public Object getResult(ResultGetter getter) throws SQLException {
		log.debug("setParameter handling start");
		Array array = getter.getResultSet().getArray(getter.getColumnName());
		// wasNull reports on the column just read, so it must follow getArray; a SQL NULL then
		// returns null instead of calling getArray on the result.
		if(getter.getResultSet().wasNull()) {
			return null;
		}else{
			return array.getArray();
		}
	}

	@Override
	public Object valueOf(String s) {
		throw new UnsupportedOperationException("Not implemented");
	}

}
