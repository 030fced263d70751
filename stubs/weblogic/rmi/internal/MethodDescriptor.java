package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * Stand-in for the application server's descriptor of one remote method. The in-JVM runtime routes
 * each call by its remote reference and the Method it is given, so the descriptor keeps none of the
 * call options that the stubs pass.
 */
public final class MethodDescriptor implements RuntimeMethodDescriptor {

  public MethodDescriptor(Method method, Class<?> remoteInterface, boolean option1, boolean option2, boolean option3,
      boolean option4, int timeOut, int objectID, boolean option5, String remoteExceptionWrapperClassName) {
  }
}
