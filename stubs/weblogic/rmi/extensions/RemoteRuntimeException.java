package weblogic.rmi.extensions;

/**
 * Stand-in for the application server's unchecked exception, in which a stub wraps a checked
 * exception that its method does not declare.
 */
public class RemoteRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public RemoteRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
