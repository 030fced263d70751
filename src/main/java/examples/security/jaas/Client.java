package examples.security.jaas;

import java.io.InputStream;

import standin.EjbContainer;

/**
 * The example client. It does the host's part first: deploys the bean that the classpath's
 * META-INF/ejb-jar.xml describes on the stand-in container, with the two stubs the server would
 * hand out. Then, as any client of the bean, it creates a {@link Trader}, runs the orders given as
 * arguments and removes the trader.
 *
 * Usage: Client buy ACME 100 sell ACME 40
 */
public final class Client {

  private Client() {
  }

  public static void main(String[] args) throws Exception {
    TraderHome home;
    try (InputStream descriptor = Client.class.getResourceAsStream("/META-INF/ejb-jar.xml")) {
      home = (TraderHome) EjbContainer.deploy(descriptor, statelessSession_mt9oui_HomeImpl_12214_WLStub.class,
          statelessSession_mt9oui_EOImpl_12214_WLStub.class);
    }

    Trader trader = home.create();
    // Each order is three arguments: buy or sell, the stock symbol and the number of shares.
    for (int i = 0; i < args.length; i += 3) {
      String stockSymbol = args[i + 1];
      int shares = Integer.parseInt(args[i + 2]);
      TradeResult result;
      switch (args[i]) {
        case "buy":
          result = trader.buy(stockSymbol, shares);
          break;
        case "sell":
          result = trader.sell(stockSymbol, shares);
          break;
        default:
          throw new IllegalArgumentException("Unknown order: " + args[i] + " (expected buy or sell)");
      }
      System.out.println(args[i] + " " + result.getStockSymbol() + ": " + result.getNumberTraded() + " shares");
    }
    trader.remove();
  }
}
