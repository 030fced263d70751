package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Stand-in for the application server's StubInfo: what the RMI runtime gives a stub when it builds
 * one, namely the remote reference that carries the calls and the remote interfaces they belong to.
 */
public final class StubInfo {

  private final RemoteReference remoteRef;
  private final Class<?>[] interfaces;

  public StubInfo(RemoteReference remoteRef, Class<?>[] interfaces) {
    this.remoteRef = remoteRef;
    this.interfaces = interfaces;
  }

  public RemoteReference getRemoteRef() {
    return remoteRef;
  }

  public Class<?>[] getInterfaces() {
    return interfaces;
  }

  /**
   * Calls stay in this JVM, so no method has a timeout: 0 stands for none.
   */
  public int getTimeOut(Method method) {
    return 0;
  }

  /**
   * No method has its remote exceptions wrapped in another class: null stands for none.
   */
  public String getRemoteExceptionWrapperClassName(Method method) {
    return null;
  }
}
