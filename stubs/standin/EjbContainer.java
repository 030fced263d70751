package standin;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * Stand-in for the application server's EJB container and its RMI runtime, which cannot be had
 * here. It runs in the caller's JVM: it deploys the session bean that an ejb-jar.xml describes and
 * hands out the generated stubs, each over a remote reference that carries its calls straight to
 * this container.
 */
public final class EjbContainer {

  // Unique across deployments, so a handle or stub of another home never names one of this home's
  // objects.
  private static final AtomicInteger nextObjectID = new AtomicInteger();

  private final String ejbName;
  private final Class<?> homeInterface;
  private final Class<?> remoteInterface;
  private final Class<?> ejbClass;
  private final String sessionType;
  private final boolean beanManagedTx;
  private final Constructor<?> objectStubConstructor;
  private final int homeID = nextObjectID.incrementAndGet();
  // The bean instance behind each live EJB object, by the object's ID.
  private final Map<Integer, Object> beans = new ConcurrentHashMap<>();
  private final EJBHome homeStub;
  private volatile boolean undeployed;

  private EjbContainer(Element session, Class<?> homeStubClass, Class<?> objectStubClass) throws ReflectiveOperationException {
    ejbName = text(session, "ejb-name");
    homeInterface = Class.forName(text(session, "home"));
    remoteInterface = Class.forName(text(session, "remote"));
    ejbClass = Class.forName(text(session, "ejb-class"));
    sessionType = text(session, "session-type");
    beanManagedTx = "Bean".equals(text(session, "transaction-type"));
    objectStubConstructor = objectStubClass.getConstructor(StubInfo.class);
    homeStub = (EJBHome) homeStubClass.getConstructor(StubInfo.class).newInstance(stubInfo(homeID, homeInterface, RemoteHome.class));
  }

  /**
   * Deploys the session bean that the descriptor describes, with the home and object stub classes
   * that the server would hand out, and returns the home stub.
   */
  public static EJBHome deploy(InputStream ejbJarXml, Class<?> homeStubClass, Class<?> objectStubClass) throws Exception {
    Element session = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ejbJarXml).getElementsByTagName("session").item(0);
    return new EjbContainer(session, homeStubClass, objectStubClass).homeStub;
  }

  private static String text(Element session, String tag) {
    return session.getElementsByTagName(tag).item(0).getTextContent().trim();
  }

  private StubInfo stubInfo(int objectID, Class<?>... interfaces) {
    return new StubInfo(new Reference(objectID), interfaces);
  }

  private EJBObject newObject() throws ReflectiveOperationException {
    int objectID = nextObjectID.incrementAndGet();
    beans.put(objectID, ejbClass.getDeclaredConstructor().newInstance());
    return (EJBObject) objectStubConstructor.newInstance(stubInfo(objectID, remoteInterface));
  }

  private Object bean(int objectID) throws NoSuchObjectException {
    Object bean = beans.get(objectID);
    if (bean == null) {
      throw new NoSuchObjectException("No EJB object " + objectID + " in " + ejbName);
    }
    return bean;
  }

  private Object callHome(Method method, Object[] args) throws Exception {
    switch (method.getName()) {
      case "create":
      case "allocateEJBObject":
        // Session objects keep no primary key, so one given to allocateEJBObject is dropped.
        return newObject();
      case "getEJBMetaData":
        return new MetaData();
      case "getHomeHandle":
        return (HomeHandle) () -> homeStub;
      case "remove":
        if (method.getParameterTypes()[0] != Handle.class) {
          throw new RemoveException("Session objects have no primary key");
        }
        int objectID = ((StubInfoIntf) ((Handle) args[0]).getEJBObject()).getStubInfo().getRemoteRef().getObjectID();
        beans.remove(objectID, bean(objectID));
        return null;
      case "getIsIdenticalKey":
        return ejbName + "#" + homeID;
      case "usesBeanManagedTx":
        return beanManagedTx;
      case "undeploy":
        undeployed = true;
        return null;
      default:
        throw new RemoteException("No such home method: " + method);
    }
  }

  private Object callObject(int objectID, Remote stub, Method method, Object[] args) throws Throwable {
    Object bean = bean(objectID);
    switch (method.getName()) {
      case "getEJBHome":
        return homeStub;
      case "getHandle":
        return (Handle) () -> (EJBObject) stub;
      case "getPrimaryKey":
        throw new RemoteException("Session objects have no primary key");
      case "isIdentical":
        // All stateless objects of one home are identical.
        return ((EJBObject) args[0]).getEJBHome() == homeStub;
      case "remove":
        beans.remove(objectID);
        return null;
      default:
        try {
          return ejbClass.getMethod(method.getName(), method.getParameterTypes()).invoke(bean, args);
        } catch (InvocationTargetException e) {
          // The caller gets what the bean threw, as a remote call would deliver it.
          throw e.getCause();
        }
    }
  }

  /**
   * The remote reference of one stub: it routes by its own object ID, since a stub class's shared
   * descriptors hold only the first stub's.
   */
  private final class Reference implements RemoteReference {

    private final int objectID;

    Reference(int objectID) {
      this.objectID = objectID;
    }

    public int getObjectID() {
      return objectID;
    }

    public Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method) throws Throwable {
      if (undeployed) {
        throw new NoSuchObjectException(ejbName + " is undeployed");
      }
      return objectID == homeID ? callHome(method, args) : callObject(objectID, stub, method, args);
    }
  }

  /**
   * The metadata of the deployed bean, as its descriptor gives it.
   */
  private final class MetaData implements EJBMetaData {

    public EJBHome getEJBHome() {
      return homeStub;
    }

    public Class getHomeInterfaceClass() {
      return homeInterface;
    }

    public Class getRemoteInterfaceClass() {
      return remoteInterface;
    }

    public Class getPrimaryKeyClass() {
      throw new EJBException("Session beans have no primary key");
    }

    public boolean isSession() {
      return "Stateless".equals(sessionType) || "Stateful".equals(sessionType);
    }

    public boolean isStatelessSession() {
      return "Stateless".equals(sessionType);
    }
  }
}
