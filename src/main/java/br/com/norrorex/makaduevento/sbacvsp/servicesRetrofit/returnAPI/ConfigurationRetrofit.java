package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI;

import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.methodService.NorrorexAPI;
import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.methodService.NorrorexNewAPI;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ConfigurationRetrofit
{
    /**
     * The backend's address; the system property api.url points runs and tests elsewhere.
     */
    private final String URL = System.getProperty("api.url", "http://api.events.example");
    /**
     * Response dates must match this exact pattern: no time zone, no fractional seconds.
     */
    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    private Retrofit retrofit_2 = new Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create(gson)).build();// Aqui o Retrofit converterá o retorno Json para nossas classes
    /**
     * Each instance builds its own Retrofit client and NorrorexAPI service.
     */
    protected NorrorexAPI service = retrofit_2.create(NorrorexAPI.class);
    /**
     * The same backend through retrofit2, for the calls of NorrorexNewAPI.
     */
    protected NorrorexNewAPI newService = new retrofit2.Retrofit.Builder().baseUrl(URL)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).build()
            .create(NorrorexNewAPI.class);
}
