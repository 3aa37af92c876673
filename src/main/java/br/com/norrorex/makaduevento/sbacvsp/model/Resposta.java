/*
 * Serializable wrapper of a single Boolean, which stays null, not false, until assigned.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class Resposta implements Serializable {
    public Boolean resposta;

    public Resposta ()
    {

    }

}
