package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stand-in for the application server's interface that every remote EJB home stub also
 * implements, beside the bean's own home interface.
 */
public interface RemoteHome {

  EJBObject allocateEJBObject() throws RemoteException;

  EJBObject allocateEJBObject(Object primaryKey) throws RemoteException;

  String getIsIdenticalKey() throws RemoteException;

  void undeploy() throws RemoteException;

  boolean usesBeanManagedTx() throws RemoteException;
}
