package model;

/**
 * A token type that MessageUtils.assertNullToken accepts only as null.
 */
public final class Token {
}
