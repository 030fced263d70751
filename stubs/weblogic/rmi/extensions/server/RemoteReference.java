package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * Stand-in for the application server's remote reference: the one object through which a stub
 * sends its calls.
 */
public interface RemoteReference {

  /**
   * The ID of the remote object that this reference calls.
   */
  int getObjectID();

  /**
   * Makes the call and returns its result, or throws what the remote side threw.
   */
  Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method) throws Throwable;
}
