// Stand-in for the persistence framework's DataAccessException.
package com.adventnet.persistence;

public class DataAccessException extends Exception {
}
