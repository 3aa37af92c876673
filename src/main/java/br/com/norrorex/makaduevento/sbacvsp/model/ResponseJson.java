/*
 * Serializable holder of four public string fields, result, data, erro and resposta, each null
 * until assigned.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class ResponseJson implements Serializable {
    public String result;
    public String data;
    public String erro;
    public String resposta;

    public ResponseJson ()
    {

    }


}
