<html><body><h3>City Taxi</h3><p>Driver information: keep your documents in the car and your phone charged.</p></body></html>
