package br.com.norrorex.makaduevento.sbacvsp;

public final class Manifest {

	/**
	 * The permission name is a fixed literal made from the package name, so it does not follow a
	 * package rename.
	 */
	public final static class permission {

		/**
		 * Permission to register for GCM messages.
		 */
		public static final String C2D_MESSAGE = "br.com.norrorex.makaduevento.sbacvsp"
				+ ".permission.C2D_MESSAGE";
	}
}
