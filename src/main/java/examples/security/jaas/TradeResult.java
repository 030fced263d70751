package examples.security.jaas;

import java.io.Serializable;

/**
 * What a trade returns to the client: the stock and the number of shares traded. It crosses the
 * remote call, so it is serializable.
 */
public final class TradeResult implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String stockSymbol;
  private final int numberTraded;

  public TradeResult(String stockSymbol, int numberTraded) {
    this.stockSymbol = stockSymbol;
    this.numberTraded = numberTraded;
  }

  public String getStockSymbol() {
    return stockSymbol;
  }

  public int getNumberTraded() {
    return numberTraded;
  }
}
