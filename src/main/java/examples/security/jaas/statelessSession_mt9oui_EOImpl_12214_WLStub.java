/*
 * Client-side proxy that forwards each call on the Trader bean object to the server through a
 * RemoteReference. This covers its own buy and sell and the EJBObject operations. The first
 * construction fills static tables: a reflected Method array and one RuntimeMethodDescriptor per
 * remote method, which every later instance shares. Each proxy method packs its arguments into an
 * Object array and passes it, with the matching descriptor and Method, to ror.invoke. It then
 * casts the result and sorts any thrown Throwable into rethrow or wrap. The Method indexes used in
 * the calls must line up with the order that getRemoteRMIMethods returns.
 */
package examples.security.jaas;

import java.lang.reflect.Method;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * WebLogic RMI stub for the Trader EJB object.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class statelessSession_mt9oui_EOImpl_12214_WLStub extends Stub implements StubInfoIntf, Trader, EJBObject {

  // Set under the class lock in ensureInitialized, and only after every descriptor is built; once
  // true, later constructions skip rebuilding the tables.
  private static boolean initialized;
  // Read by index: 0 buy, 1 getEJBHome, 2 getHandle, 3 getPrimaryKey, 4 isIdentical, 5 remove, 6
  // sell. Each proxy method must pass the same index that was used to build its descriptor.
  private static Method[] methods;
  private static RuntimeMethodDescriptor buyDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor sellDescriptor;

  // Taken from the StubInfo at construction; every remote call goes through its invoke.
  private final RemoteReference ror;
  private final StubInfo stubinfo;

  /**
   * Create a new instance of this class based on the given StubInfo object.
   */
  public statelessSession_mt9oui_EOImpl_12214_WLStub(StubInfo stubInfo) {
    super(stubInfo);
    this.stubinfo = stubInfo;
    this.ror = stubinfo.getRemoteRef();
    // Runs after the instance fields are set. The first stub of this class fills the shared static
    // tables from its own StubInfo, including the object ID and timeouts. Later stubs reuse those
    // tables as they stand.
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

    // Every descriptor here passes Trader.class and the same four flags. Only the Method, its
    // timeout and the remote-exception wrapper class name differ, each looked up per method from
    // the StubInfo.
    buyDescriptor = new MethodDescriptor(methods[0], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[0]));

    getEJBHomeDescriptor = new MethodDescriptor(methods[1], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[1]));

    getHandleDescriptor = new MethodDescriptor(methods[2], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[2]));

    getPrimaryKeyDescriptor = new MethodDescriptor(methods[3], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[3]));

    isIdenticalDescriptor = new MethodDescriptor(methods[4], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[4]));

    removeDescriptor = new MethodDescriptor(methods[5], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[5]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[5]));

    sellDescriptor = new MethodDescriptor(methods[6], Trader.class, false, true, false, false, stubInfo.getTimeOut(methods[6]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo
        .getRemoteExceptionWrapperClassName(methods[6]));

    // Set last, so an exception partway through, such as an index past the array end, leaves the
    // flag false and the next construction tries again.
    initialized = true;
  }

  /**
   * The following methods are for the EJBObject interface.
   */
  public final EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      // No arguments, so an empty array is sent.
      Object o[] = new Object[0];

      return (javax.ejb.EJBHome) ror.invoke(this, getEJBHomeDescriptor, o, methods[1]);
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
   * The following methods are for the EJBObject interface.
   */
  public final Handle getHandle() throws java.rmi.RemoteException {
    try {
      Object o[] = new Object[0];

      return (javax.ejb.Handle) ror.invoke(this, getHandleDescriptor, o, methods[2]);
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
   * The following methods are for the EJBObject interface.
   */
  public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
      Object o[] = new Object[0];

      return ror.invoke(this, getPrimaryKeyDescriptor, o, methods[3]);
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
   * The following methods are for the EJBObject interface.
   */
  public final boolean isIdentical(EJBObject other) throws java.rmi.RemoteException {
    try {
      Object o[] = new Object[1];
      // The other EJBObject is sent as the single argument.
      o[0] = other;

      // The result is cast to Boolean and unboxed inside the try, so a null result raises
      // NullPointerException, which the RuntimeException clause rethrows.
      return (java.lang.Boolean) ror.invoke(this, isIdenticalDescriptor, o, methods[4]);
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
   * The following methods are for the EJBObject interface.
   */
  public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      Object o[] = new Object[0];
      ror.invoke(this, removeDescriptor, o, methods[5]);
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
   * The following methods are from the Trader interface.
   */
  public final TradeResult buy(java.lang.String stockSymbol, int shares) throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[2];
      o[0] = stockSymbol;
      // The int is boxed so it fits the Object array; buy(symbol, 100) sends [symbol, Integer 100]
      // with buyDescriptor and methods[0].
      o[1] = Integer.valueOf(shares);

      return (TradeResult) ror.invoke(this, buyDescriptor, o, methods[0]);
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
   * The following methods are from the Trader interface.
   */
  public final TradeResult sell(java.lang.String stockSymbol, int shares) throws java.rmi.RemoteException {

    try {
      Object o[] = new Object[2];
      o[0] = stockSymbol;
      o[1] = Integer.valueOf(shares);

      // Uses index 6, the last entry, which is the Method that sellDescriptor was built from.
      return (TradeResult) ror.invoke(this, sellDescriptor, o, methods[6]);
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
