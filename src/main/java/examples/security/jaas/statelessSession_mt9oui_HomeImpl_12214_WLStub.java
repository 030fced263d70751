/*
 * Client-side proxy for the TraderHome bean home. It forwards create, the EJBHome operations and
 * the RemoteHome container operations to the server through a RemoteReference. The first
 * construction builds static per-method descriptors from a reflected Method array, and every
 * instance shares them. Each method boxes its arguments into an Object array and calls ror.invoke
 * with the matching descriptor and Method. It then casts the result and rethrows or wraps any
 * failure. The ten descriptors, and the index each method passes, must agree with the order that
 * getRemoteRMIMethods returns.
 */
package examples.security.jaas;

import java.lang.reflect.Method;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * WebLogic RMI stub for the TraderHome EJB home.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class statelessSession_mt9oui_HomeImpl_12214_WLStub extends Stub implements StubInfoIntf, TraderHome, EJBHome, RemoteHome {

  // Guarded by the class lock in ensureInitialized; true only after all ten descriptors are built.
  private static boolean initialized;
  // Read by index: 0 and 1 allocateEJBObject without and with a key, 2 create, 3 getEJBMetaData, 4
  // getHomeHandle, 5 getIsIdenticalKey, 6 and 7 remove by key and by handle, 8 undeploy, 9
  // usesBeanManagedTx.
  private static Method[] methods;
  private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
  private static RuntimeMethodDescriptor allocateEJBObjectWithPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor createDescriptor;
  private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
  private static RuntimeMethodDescriptor getHomeHandleDescriptor;
  private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
  private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor removeByHandleDescriptor;
  private static RuntimeMethodDescriptor undeployDescriptor;
  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

  // Taken from the StubInfo at construction; every call below goes through its invoke.
  private final RemoteReference ror;
  private final StubInfo stubinfo;

  /**
   * Create a new instance of this class based on the given StubInfo object.
   */
  public statelessSession_mt9oui_HomeImpl_12214_WLStub(StubInfo stubInfo) {
    super(stubInfo);
    this.stubinfo = stubInfo;
    this.ror = stubinfo.getRemoteRef();
    // Runs after the instance fields are set. Only the first stub of this class builds the shared
    // descriptors, using its own StubInfo's timeouts and object ID; later stubs reuse them.
    ensureInitialized(stubInfo);
  }

  /**
   * This method is used by the stub to initialize its internal state.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo) {

    if (initialized) {
      return;
    }

    // Every index position below depends on this array's order.
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());

    // Every descriptor here passes TraderHome.class and the same flags. Their fourth value is
    // true, where the bean-object proxy passes false. Per method, only the Method, its timeout and
    // the wrapper class name change.
    allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[0]));

    allocateEJBObjectWithPrimaryKeyDescriptor = new MethodDescriptor(methods[1], TraderHome.class, false, true, false, true,
        stubInfo.getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[1]));

    createDescriptor = new MethodDescriptor(methods[2], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[2]));

    getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[3]));

    getHomeHandleDescriptor = new MethodDescriptor(methods[4], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[4]));

    getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[5]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[5]));

    removeByPrimaryKeyDescriptor = new MethodDescriptor(methods[6], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[6]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[6]));

    removeByHandleDescriptor = new MethodDescriptor(methods[7], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[7]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[7]));

    undeployDescriptor = new MethodDescriptor(methods[8], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[8]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[8]));

    usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], TraderHome.class, false, true, false, true, stubInfo
        .getTimeOut(methods[9]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[9]));

    // Set last, so an exception while building any descriptor leaves the flag false and the next
    // construction retries the whole table.
    initialized = true;
  }

  /**
   * The following methods are for the EJBHome interface.
   */
  public final EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
    try {
      Object o[] = new Object[0];

      // Uses index 3, not 0, because getEJBMetaDataDescriptor was built from methods[3]; the index
      // and the descriptor must always match.
      return (javax.ejb.EJBMetaData) ror.invoke(this, getEJBMetaDataDescriptor, o, methods[3]);
    } catch (java.lang.Error e) {
      // Errors, unchecked exceptions and RemoteException are rethrown unchanged. Only a Throwable
      // outside these falls through to be wrapped in the unchecked RemoteRuntimeException, since
      // this signature can declare nothing else.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The following methods are for the EJBHome interface.
   */
  public final HomeHandle getHomeHandle() throws java.rmi.RemoteException {
    try {
      Object o[] = new Object[0];

      return (javax.ejb.HomeHandle) ror.invoke(this, getHomeHandleDescriptor, o, methods[4]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The following methods are for the EJBHome interface.
   */
  public final void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      Object o[] = new Object[1];
      o[0] = primaryKey;
      // Index 6 pairs with the primary-key overload, and the Handle overload below uses 7.
      // Swapping them would send the call under the other method's descriptor.
      ror.invoke(this, removeByPrimaryKeyDescriptor, o, methods[6]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (javax.ejb.RemoveException e) {
      // RemoveException is declared by both remove overloads, so it is rethrown as is rather than
      // wrapped.
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The following methods are for the EJBHome interface.
   */
  public final void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      Object o[] = new Object[1];
      o[0] = handle;
      // The Handle travels as the single array element, sent with removeByHandleDescriptor.
      ror.invoke(this, removeByHandleDescriptor, o, methods[7]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (javax.ejb.RemoveException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The following methods are for the StubInfoIntf interface.
   */
  public StubInfo getStubInfo() {
    return stubinfo;
  }

  /**
   * The following methods are from the RemoteHome interface.
   */
  public final EJBObject allocateEJBObject() throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[0];

      // The result is cast to the generic EJBObject type rather than Trader.
      return (javax.ejb.EJBObject) ror.invoke(this, allocateEJBObjectDescriptor, o, methods[0]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

  /**
   * The following methods are from the RemoteHome interface.
   */
  public final EJBObject allocateEJBObject(java.lang.Object primaryKey) throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[1];
      // A null primaryKey is placed in the array as is; this side makes no check on it.
      o[0] = primaryKey;

      return (javax.ejb.EJBObject) ror.invoke(this, allocateEJBObjectWithPrimaryKeyDescriptor, o, methods[1]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

  /**
   * The following methods are from the TraderHome interface.
   */
  public final Trader create() throws javax.ejb.CreateException, java.rmi.RemoteException {

    try {
      Object o[] = new Object[0];

      // The result is cast to Trader, the bean-object interface the other proxy implements.
      return (Trader) ror.invoke(this, createDescriptor, o, methods[2]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (javax.ejb.CreateException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

  /**
   * The following methods are from the RemoteHome interface.
   */
  public final String getIsIdenticalKey() throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[0];

      // A null result casts to null and is returned as is.
      return (java.lang.String) ror.invoke(this, getIsIdenticalKeyDescriptor, o, methods[5]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

  /**
   * The following methods are from the RemoteHome interface.
   */
  public final void undeploy() throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[0];

      // undeploy returns nothing, so the invoke result is discarded.
      ror.invoke(this, undeployDescriptor, o, methods[8]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

  /**
   * The following methods are from the RemoteHome interface.
   */
  public final boolean usesBeanManagedTx() throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[0];

      // Unboxing happens inside the try, so a null result becomes a NullPointerException that the
      // RuntimeException clause rethrows.
      return (java.lang.Boolean) ror.invoke(this, usesBeanManagedTxDescriptor, o, methods[9]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }

  }

}
