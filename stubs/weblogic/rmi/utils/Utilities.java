package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Stand-in for the application server's RMI utilities: only the method list that the stubs index.
 */
public final class Utilities {

  private Utilities() {
  }

  /**
   * The methods of the given remote interfaces, inherited ones included, one per signature, ordered
   * by name and then by the full names of the parameter types. The stubs index the result by these
   * positions.
   */
  public static Method[] getRemoteRMIMethods(Class<?>[] interfaces) {
    Map<String, Method> bySignature = new TreeMap<>();
    for (Class<?> remoteInterface : interfaces) {
      for (Method method : remoteInterface.getMethods()) {
        // '(' sorts before any letter of a name, so the key orders by name, then by parameters.
        String parameters = Arrays.stream(method.getParameterTypes()).map(Class::getName).collect(Collectors.joining(",", "(", ")"));
        bySignature.putIfAbsent(method.getName() + parameters, method);
      }
    }
    return bySignature.values().toArray(new Method[0]);
  }
}
