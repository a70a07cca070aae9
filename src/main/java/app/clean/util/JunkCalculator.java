package app.clean.util;

/** The junk-check presenter's size calculator; JunkCheckPresenter creates it up front. */
public class JunkCalculator {
}
