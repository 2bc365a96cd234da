/*
 * Implements IMainModel with no members, adding no behaviour of its own.
 */
package marriage.uphone.com.marriage.model;

import marriage.uphone.com.marriage.model.inf.IMainModel;

public class MainModel implements IMainModel {
}
