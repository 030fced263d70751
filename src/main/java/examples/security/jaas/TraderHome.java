package examples.security.jaas;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home interface of the trader bean, from which clients create {@link Trader} objects.
 */
public interface TraderHome extends EJBHome {

  /**
   * Creates a new trader EJB object.
   */
  Trader create() throws CreateException, RemoteException;
}
